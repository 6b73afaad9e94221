/*
 * Presents the rows of a TableViewModel's owner with the row numbers held in its sortedRows set
 * left out. Reads, writes and editability all translate a visible row index through toModelRow.
 */
package wmt.common.components;

import java.util.SortedSet;
import java.util.TreeSet;

import unnamed.ObjectTableModel;

final class RowFilterTableModel extends ObjectTableModel {

    RowFilterTableModel(TableViewModel p) {
        source = p;
    }
    public Object getValueAt(int row, int col) {
        return source.owner.getValue(toModelRow(row), col);
    }
    public void setValueAt(Object value, int row, int col) {
        source.owner.setValue(value, toModelRow(row), col);
    }
    public boolean isCellEditable(int row, int col) {
        // Editing needs both the owner's consent for the underlying row and the base model's
        // consent for the visible one.
        return source.owner.isCellEditable(toModelRow(row), col) && super.isCellEditable(row, col);

    }
    public int getRowCount() {
        int totalRows = super.getRowCount();
        // Only skipped numbers below the base count are subtracted: with 5 rows and sortedRows {1,
        // 3, 8}, the count is 3.
        return totalRows - source.sortedRows.headSet(new Integer(totalRows)).size();
    }
    public Class getColumnClass(int col) {
        Class retType = super.getColumnClass(col);
        // A null column class falls back to Object.
        if(retType == null)
            retType = Object.class;
        return retType;
    }
    // Maps a visible row to the underlying row, skipping the rows held in sortedRows.
    public int toModelRow(int rowIndex) {
        int result, j;
        SortedSet headset;
        result = -1;
        j = 0;
        headset = source.sortedRows.headSet(new Integer(super.getRowCount()));
        // Example with sortedRows {1, 3}: visible row 1 steps past underlying 0, skips 1 and lands
        // on 2; visible row 2 also skips 3 and lands on 4.
        while(j <= rowIndex)
            if(headset.contains(new Integer(result + 1)))
                result++;
            else {
                j++;
                result++;
            }
        return result;
    }

    private TableViewModel source;
}
