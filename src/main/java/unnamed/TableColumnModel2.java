/*
 * Table column that shows icons, with a default icon plus a value-to-icon map built from
 * LabeledIcon pairs. Cells are drawn by an IconTableCellRenderer2 built on this column, and the
 * column offers no editor. create makes the usual state column, mapping LsAisState.AIS to the AIS
 * icon.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Checkable;
import wmt.common.gui.utilities.Icons;
import syviza.definition.LsAisState;

public final class TableColumnModel2 extends AbstractColumnDefinition
{
  private IconTableCellRenderer2 renderer;
  final Map options;
  final ImageIcon icon;

  public TableColumnModel2(LabelFormatter resource, Checkable generator, ImageIcon icon, LabeledIcon... mappings)
  {
    super(resource.format(new String[0]), generator, false);
    this.icon = icon;
    this.renderer = new IconTableCellRenderer2(this);
    this.options = new HashMap();
    // Later mappings with an equal key replace earlier ones.
    for (LabeledIcon mapping : mappings)
      this.options.put(mapping._x, mapping._y);
    sorted(100, false);
  }

  public final TableCellEditor createEditor() {
    return null;
  }

  public final TableCellRenderer createRenderer() {
    return this.renderer;
  }

  public static TableColumnModel2 create(LabelFormatter resource, Checkable generator)
  {
    // The default icon is STATE_DEFAULT, and only AIS has its own icon.
    return new TableColumnModel2(resource, generator, Icons.STATE_DEFAULT.getImageIcon(), new LabeledIcon[] { new LabeledIcon(LsAisState.AIS, Icons.STATE_AIS.getImageIcon()) });
  }
}
