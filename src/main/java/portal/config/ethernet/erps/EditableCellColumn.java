/*
 * Table column whose cells are painted by a ConfigCellRenderer and edited by a
 * MultiSelectCellEditor, both handling values through an IntSetCodec. One renderer and one editor
 * are built per column, and every create call returns that same instance.
 */
package portal.config.ethernet.erps;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Checkable;
import unnamed.AbstractColumnDefinition;

public final class EditableCellColumn extends AbstractColumnDefinition {
  private final TableCellRenderer cellRenderer;
  private final TableCellEditor cellEditor;

  static {
    // Created only for the side effects of its construction.
    new EnabledSetAdapter();
  }

  public EditableCellColumn(String title, Checkable column, int rowCount, int columnCount, boolean multiple) {
    super(title, column, true);
    super.getSelectedItems();
    this.cellRenderer = new ConfigCellRenderer(0, 5, multiple, new IntSetCodec());
    this.cellEditor = new MultiSelectCellEditor(0, 5, new IntSetCodec(), multiple);
  }

  public final TableCellEditor createEditor() {
    return this.cellEditor;
  }

  public final TableCellRenderer createRenderer() {
    return this.cellRenderer;
  }
}
