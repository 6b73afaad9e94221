package portal.publishers;

import java.util.List;

/**
 * One row of a table, by its index: its cells are read and written by column.
 */
public final class TableRow {
    private final Table table;
    private final int row;

    public TableRow(Table table, int row) {
        this.table = table;
        this.row = row;
    }

    public final Object get(Checkable column) {
        return table.getValue(row, column);
    }

    public final boolean set(Checkable column, Object value) {
        return table.setValue(row, column, value);
    }

    /**
     * The list held in the given column of this row.
     */
    public final List rowsOf(Checkable column) {
        return (List) get(column);
    }

    public final Table getTable() {
        return table;
    }

    public final int getRow() {
        return row;
    }

    public final boolean equals(Object o) {
        if (!(o instanceof TableRow)) {
            return false;
        }
        TableRow other = (TableRow) o;
        return other.table == table && other.row == row;
    }

    public final int hashCode() {
        return System.identityHashCode(table) * 31 + row;
    }

    public final String toString() {
        return "Row " + row + " of " + table;
    }
}
