package portal.ui.widgets;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

/**
 * The rows of a table widget: its number, its value and the value's status from the map, with one
 * empty row after the last that cannot be selected.
 */
final class RowTableModel extends AbstractTableModel {
    private List rows = new ArrayList();
    private Map statusMap;

    /**
     * The available values are read by the renderer from the widget; the map may be null.
     */
    final void update(List rows, List available, Map statusMap) {
        this.rows = new ArrayList(rows);
        this.statusMap = statusMap;
        fireTableDataChanged();
    }

    final void setRows(List rows, List available, Map statusMap) {
        update(rows, available, statusMap);
    }

    public final int getRowCount() {
        return this.rows.size() + 1;
    }

    public final int getColumnCount() {
        return 3;
    }

    public final String getColumnName(int column) {
        return "";
    }

    public final Object getValueAt(int row, int column) {
        if (row == this.rows.size()) {
            return column == 2 ? null : "";
        }
        Object value = this.rows.get(row);
        switch (column) {
            case 0:
                return String.valueOf(row + 1);
            case 1:
                return value;
            default:
                return this.statusMap == null ? null : this.statusMap.get(value);
        }
    }
}
