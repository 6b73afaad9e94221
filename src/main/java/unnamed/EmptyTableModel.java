package unnamed;

import javax.swing.table.AbstractTableModel;

/**
 * The model a sortable table starts with, before its data is set: no rows, no columns.
 */
final class EmptyTableModel extends AbstractTableModel {

    EmptyTableModel(SortableTable owner) {
    }

    public final int getRowCount() {
        return 0;
    }

    public final int getColumnCount() {
        return 0;
    }

    public final Object getValueAt(int row, int column) {
        return null;
    }
}
