package portal.publishers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.SortedMultiMap;
import unnamed.Refreshable2;

/**
 * Table held in memory as a list of maps from column to value; rows may lack columns.
 */
public final class InMemoryTable implements ExtendedRows, ChoosableTable {
    private List rows;
    private SortedMultiMap listeners;
    private boolean open;
    private boolean frozen;
    private List tags;
    private final Checkable[] columns;
    private boolean dirty;

    public InMemoryTable(final Checkable... columns) {
        this.rows = new ArrayList();
        this.listeners = new SortedMultiMap();
        this.open = true;
        this.frozen = false;
        this.tags = new ArrayList();
        this.dirty = false;
        this.columns = columns;
    }

    @Override
    public final Object getValue(final int row, final Checkable column) {
        // A missing cell gives null; a row index out of range throws.
        return ((Map) this.rows.get(row)).get(column);
    }

    @Override
    public final boolean setValue(final int row, final Checkable column, final Object value) {
        ((Map) this.rows.get(row)).get(column);
        ((Map) this.rows.get(row)).put(column, value);
        // Always reports success; values are not checked against the column list.
        return true;
    }

    @Override
    public final void newRow() {
        this.rows.add(new HashMap());
    }

    public final void addRow() {
        newRow();
    }

    public final int columnCount() {
        return getBatchSize();
    }

    @Override
    public final void removeRow(final int row) {
        // Later rows move down one index.
        this.rows.remove(row);
    }

    @Override
    public final Checkable[] getColumns() {
        // With no declared columns, the columns are the keys of row 0, which throws on an empty
        // table.
        if (this.columns != null && this.columns.length > 0) {
            return this.columns;
        }
        return (Checkable[])((Map) this.rows.get(0)).keySet().toArray(new Checkable[0]);
    }

    @Override
    public final int size2() {
        return this.rows.size();
    }

    @Override
    public final int getBatchSize() {
        // Fixed batch size of 100 whatever the row count.
        return 100;
    }

    @Override
    public final boolean isSettled() {
        // Stays true, since nothing here clears it.
        return this.open;
    }

    @Override
    public final boolean isPending() {
        return false;
    }

    @Override
    public final MessageBundle getStatus() {
        return MessageBundle.EMPTY;
    }

    @Override
    public final void subscribe(final Refreshable2 r) {
        // Every subscriber goes under key 0.
        this.listeners.put(0, r);
    }

    @Override
    public final void unsubscribe(final Refreshable2 r) {
        this.listeners.removeValue(r);
    }

    @Override
    public final boolean isReady() {
        return this.listeners.size() > 0;
    }

    public final void addSingleValueRow(final Checkable column, final Object t) {
        final HashMap row;
        (row = new HashMap()).put(column, t);
        this.rows.add(row);
    }

    @Override
    public final void addRowFrom(final RowValues row) {
        final HashMap map = new HashMap();
        // Copies the row's values into a new map.
        for (final Checkable column : row.getColumns()) {
            map.put(column, row.getValue2(column));
        }
        this.rows.add(map);
    }

    @Override
    public final void setText(final String value) {
        // Values are kept in the tag list, not in any row.
        this.tags.add(value);
    }

    @Override
    public final String toString() {
        return this.rows.toString();
    }
}
