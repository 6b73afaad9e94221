/*
 * Single-column table model over a list of rows: each cell is the row object itself, and the
 * column title comes from the LabelFormatter.
 */
package portal.ui.widgets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import unnamed.LabelFormatter;

final class ListTableModel extends AbstractTableModel {
    private List rows = new ArrayList();
    private final LabelFormatter columnTitles;

    public ListTableModel(LabelFormatter columnTitles) {
        this.columnTitles = columnTitles;
    }

    /**
     * Ignores a list equal to the current one. Otherwise it wraps the new list read-only and fires
     * an update over all rows when the size is unchanged, or a full data change when it differs.
     * The wrapper is a view, so later changes the caller makes to items still show.
     */
    public final void setRows(List items) {
        if (rows.equals(items)) {
            return;
        }
        List oldItems = rows;
        rows = Collections.unmodifiableList(items);
        if (oldItems.size() == items.size()) {
            fireTableRowsUpdated(0, rows.size() - 1);
        } else {
            fireTableDataChanged();
        }
    }

    public final int getRowCount() {
        return rows.size();
    }

    public final int getColumnCount() {
        return 1;
    }

    public final String getColumnName(int column) {
        return columnTitles.format();
    }

    public final Object getValueAt(int rowIndex, int columnIndex) {
        return rows.get(rowIndex);
    }
}
