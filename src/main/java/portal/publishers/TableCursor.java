/*
 * Presents a fixed-size table as a growing list of rows: position counts the rows in use, addRow
 * and addDefaultRow write the next row, and removeRow shifts later rows up. A RowAccessor supplies
 * the values that unused rows are filled with and that decide whether a row counts as in use. The
 * listeners observe the table through an AccessRefreshAction, and refreshRows gathers the
 * non-matching rows at the top and resets position to their count. Every write runs inside a
 * PublisherTransactionManager scope.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.PublisherTransactionManager;
import unnamed.Refreshable2;
import unnamed.ValueFormatException;

public final class TableCursor implements ChoosableTable {

    final Table table;
    final StandardCollector listeners = new StandardCollector();
    private final RowAccessor rowSource;
    private final Checkable[] columns;
    /**
     * Number of rows in use, from 0 to the table's size; it is also the index the next added row
     * is written to.
     */
    int position;

    public TableCursor(Table table, RowAccessor source) {
        this(table, table.getColumns(), source);
    }

    private TableCursor(Table table, Checkable columns[], RowAccessor source) {
        this.columns = columns;
        rowSource = source;
        this.table = table;
        listeners.observe(this.table, new AccessRefreshAction(this));
    }

    public TableCursor(Table table, RowValues values) {
        this(table, values.getColumns(), new RowValueAccessor(values));
    }

    /**
     * Only satisfied columns are written, and a null source value leaves the table cell as it is.
     */
    private void fillRow(int row) {
        for (int i = 0; i < columns.length; i++) {
            Checkable column = columns[i];
            Object columnValue = rowSource.getValue(column);
            if (!column.isSatisfied() || columnValue == null)
                continue;
            table.setValue(row, column, columnValue);
        }

    }

    /**
     * Each column's value is handed to the row source through setValue in turn; the first refusal
     * ends the check with false, and the instance column is never checked.
     */
    final boolean rowMatches(int row) {
        for (int i = 0; i < columns.length; i++) {
            Checkable column = columns[i];
            if (Table.INSTANCE_COLUMN.equals(column))
                continue;
            Object oldValue = table.getValue(row, column);
            if (!rowSource.setValue(column, oldValue))
                return false;
        }

        return true;
    }

    /**
     * The returned map holds row2's values by column, which refreshRows publishes in order.
     */
    private Map swapRow(int row1, int row2) {
        Map oldValues = new HashMap();
        for (int i = 0; i < columns.length; i++) {
            Checkable column;
            if (!(column = columns[i]).isSatisfied())
                continue;
            Object v2 = table.getValue(row2, column);
            Object v1 = table.getValue(row1, column);
            oldValues.put(column, v2);
            // A null v1 differs only from a non-null v2. Only row1 is written; row2 is not.
            if (v1 == null ? v2 != null : !v1.equals(v2))
                table.setValue(row1, column, v2);
        }

        return oldValues;
    }

    public final Object getValue(int row, Checkable column) {
        return table.getValue(row, column);
    }

    public final boolean setValue(int row, Checkable column, Object value) {
        return table.setValue(row, column, value);
    }

    public final void addRow(RowValues rv) {
        // The cursor is full once position reaches the table size.
        if (position >= table.size2())
            throw new ValueFormatException(table.size2());
        PublisherTransactionManager.beginScope();
        try {
            // position is incremented while the argument is built, before writeTo runs, so it
            // advances even if the write throws.
            rv.writeTo(new IndexedRowView(table, position++));
            listeners.fireChanged();
        } finally {
            PublisherTransactionManager.endScope();
        }
    }

    public final void addDefaultRow() {
        if (position >= table.size2())
            throw new ValueFormatException(table.size2());
        PublisherTransactionManager.beginScope();
        try {
            MutableTable row = new IndexedRowView(table, position++);
            Checkable[] cols = columns;
            int count = cols.length;
            for (int j = 0; j < count; j++) {
                Checkable column = cols[j];
                Object defaultValue;
                // Only columns with a non-null default are set; the other cells keep what the
                // table row already held.
                if ((defaultValue = rowSource.getDefault(column)) != null)
                    row.set(column, defaultValue);
            }

            listeners.fireChanged();
        } finally {
            PublisherTransactionManager.endScope();
        }
    }

    public final void removeRow(int row) {
        PublisherTransactionManager.beginScope();
        try {
            // e.g. table size 5, position 3, removing row 0: rows 1 to 4 are copied to 0 to 3,
            // position becomes 2, and row 2 is refilled from the source's non-null satisfied
            // values.
            for (int i = row; i < table.size2() - 1; i++) {
                for (int c = 0; c < columns.length; c++) {
                    Checkable column;
                    if (!(column = columns[c]).isSatisfied())
                        continue;
                    Object oldValue = table.getValue(i + 1, column);
                    table.setValue(i, column, oldValue);
                }

            }

            position--;
            for (int i = 0; i < columns.length; i++) {
                Checkable column;
                Object columnValue;
                if ((column = columns[i]).isSatisfied() && (columnValue = rowSource.getValue(column)) != null)
                    table.setValue(position, column, columnValue);
            }

            listeners.fireChanged();
        } finally {
            PublisherTransactionManager.endScope();
        }
    }

    public final Checkable[] getColumns() {
        return table.getColumns();
    }

    /**
     * The used-row count, while capacity is the underlying table's size.
     */
    public final int size2() {
        return position;
    }

    public final int capacity() {
        return table.size2();
    }

    public final boolean isValid() {
        return listeners.isValid();
    }

    public final boolean isEditable() {
        return table.isEditable();
    }

    public final MessageBundle getState() {
        return table.getState();
    }

    public final void addListener(Refreshable2 listener) {
        listeners.addListener(listener);
    }

    public final void removeListener(Refreshable2 listener) {
        listeners.removeListener(listener);
    }

    public final boolean hasListeners() {
        return listeners.hasListeners();
    }

    /**
     * The ChoosableTable view of the cursor.
     */
    public final void addRowFrom(RowValues rv) {
        addRow(rv);
    }

    public final void addRow() {
        addDefaultRow();
    }

    public final int columnCount() {
        return capacity();
    }

    /**
     * The Stateful view of the cursor, through its listeners.
     */
    public final boolean isSettled() {
        return isValid();
    }

    public final boolean isPending() {
        return listeners.isPending();
    }

    public final MessageBundle getStatus() {
        return getState();
    }

    public final void subscribe(Refreshable2 listener) {
        addListener(listener);
    }

    public final void unsubscribe(Refreshable2 listener) {
        removeListener(listener);
    }

    public final boolean isReady() {
        return hasListeners();
    }

    // Moves the rows that differ from the row source to the top, refills the
    // remaining rows from the source and publishes the moved rows' values.
    static void refreshRows(TableCursor cursor) {
        // An unsettled table leaves the rows alone and only marks the listeners invalid.
        if (cursor.table.isSettled()) {
            PublisherTransactionManager.beginScope();
            try {
                int count = 0;
                List moved = new ArrayList();
                List filledRows = new ArrayList();
                // rowMatches also feeds each row's values to the row source while checking.
                for (int row = 0; row < cursor.table.size2(); row++) {
                    if (!cursor.rowMatches(row))
                        filledRows.add(new Integer(row));
                }
                for (Integer index : (List<Integer>) filledRows) {
                    // e.g. rows 1 and 3 differ: row 1 is copied to row 0 and row 3 to row 1, then
                    // rows 2 onward are refilled and position becomes 2.
                    moved.add(cursor.swapRow(count, index.intValue()));
                    count++;
                }
                for (int row = count; row < cursor.table.size2(); row++)
                    cursor.fillRow(row);
                cursor.position = count;
                // Publishes the moved rows' value maps, in order, as the listeners' value.
                cursor.listeners.setValue(moved);
            } finally {
                PublisherTransactionManager.endScope();
            }
        } else {
            cursor.listeners.markInvalid();
        }
    }
}
