package wmt.common.gui.views;

import javax.swing.JLabel;

import portal.publishers.ValueCell;

import unnamed.Refreshable2;

/**
 * Fills one row of the link summary from its cells; a cell without a value shows "?", and the
 * row is hidden while the side is not active.
 */
final class LinkRowUpdater implements Refreshable2
{
  private final LinkSummaryTable owner;
  private final int row;
  private final ValueCell active;
  private final ValueCell table;
  private final ValueCell connected;
  private final ValueCell pluginId;
  private final ValueCell index;
  private final ValueCell capable;
  private final ValueCell name;

  LinkRowUpdater(LinkSummaryTable owner, int row, ValueCell active, ValueCell table, ValueCell connected, ValueCell pluginId, ValueCell index, ValueCell capable, ValueCell name)
  {
    this.owner = owner;
    this.row = row;
    this.active = active;
    this.table = table;
    this.connected = connected;
    this.pluginId = pluginId;
    this.index = index;
    this.capable = capable;
    this.name = name;
  }

  public final void refresh()
  {
    boolean shown = isTrue(active);
    boolean enabled = isTrue(connected);
    JLabel[] cells = new JLabel[] { owner.names[row], owner.ids[row], owner.tableIds[row], owner.capabilities[row] };
    // The side's name comes first; the link name follows it when the row has one.
    String title = textOf(index);
    String linkName = name.hasValue() && name.getValue() != null ? String.valueOf(name.getValue()) : "";
    owner.names[row].setText(linkName.length() == 0 ? title : title + " " + linkName);
    owner.ids[row].setText(textOf(pluginId));
    owner.tableIds[row].setText(textOf(table));
    owner.capabilities[row].setText(textOf(capable));
    for (int i = 0; i < cells.length; i++)
    {
      cells[i].setVisible(shown);
      cells[i].setEnabled(enabled);
    }
  }

  private static boolean isTrue(ValueCell cell)
  {
    return cell.hasValue() && Boolean.TRUE.equals(cell.getValue());
  }

  private static String textOf(ValueCell cell)
  {
    return cell.hasValue() && cell.getValue() != null ? String.valueOf(cell.getValue()) : "?";
  }
}
