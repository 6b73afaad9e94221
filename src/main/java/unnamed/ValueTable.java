/*
 * Editable table view over one column. It is titled from Messages and uses an index-set converter
 * and an index-set renderer built with the given formatter. The constructor calls sorted(1,
 * false), and createRenderer returns the parent's renderer unchanged.
 */
package unnamed;

import javax.swing.table.TableCellRenderer;

public final class ValueTable extends EditableTableView {
    public ValueTable(portal.publishers.Checkable column, LabelFormatter formatter) {
        super(Messages.VALUE_TABLE_TITLE.format(), column, false, 0, new IndexSetConverter(), new NullValidator2(), 2, new IndexSetRenderer(formatter));
        this.sorted(1, false);
    }

    public final TableCellRenderer createRenderer() {
        TableCellRenderer renderer = super.createRenderer();
        return renderer;
    }
}
