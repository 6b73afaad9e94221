package wmt.common.gui.views;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;

import wmt.common.components.Side;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * The link's two sides, one row each (primary above secondary): the side's name, its plugin id,
 * its id in the link table and its capability text. A row shows only while its side is active.
 */
final class LinkSummaryTable extends JPanel
{
  final JLabel[] names = new JLabel[] { new JLabel(), new JLabel() };
  final JLabel[] ids = new JLabel[] { new JLabel(), new JLabel() };
  final JLabel[] tableIds = new JLabel[] { new JLabel(), new JLabel() };
  final JLabel[] capabilities = new JLabel[] { new JLabel(), new JLabel() };
  private final WidgetUpdateHelper[] bindings = new WidgetUpdateHelper[] { new WidgetUpdateHelper(), new WidgetUpdateHelper() };

  LinkSummaryTable()
  {
    super(new GridLayout(2, 4, 6, 6));
    setName("LinkSummaryTable");
    for (int row = 0; row < 2; row++)
    {
      JLabel[] cells = new JLabel[] { names[row], ids[row], tableIds[row], capabilities[row] };
      for (int column = 0; column < cells.length; column++)
      {
        cells[column].setForeground(PortalLookAndFeel.getColor("LiveDataValues"));
        add(cells[column]);
      }
    }
  }

  /**
   * Binds the row of the side; a previous binding of that row is dropped. The connected cell
   * enables the row, so a side that is not connected is shown greyed.
   */
  final void bind(ValueCell active, ValueCell table, ValueCell connected, ValueCell pluginId, ValueCell index, ValueCell capable, ValueCell name, Side side)
  {
    int row = side == Side.SECONDARY ? 1 : 0;
    bindings[row].detach();
    bindings[row].attachAll(new Subscribable[] { active, table, connected, pluginId, index, capable, name }, this,
      new LinkRowUpdater(this, row, active, table, connected, pluginId, index, capable, name));
  }
}
