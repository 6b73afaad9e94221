/*
 * A fixed table over a RowSet that only reads: cell values, columns and row count come straight
 * from the storage, writes are refused, and its state is always settled, never pending, with an
 * empty status. The static factories build one from bare columns with no rows, from row values, or
 * from a class whose columns TableProxy supplies before TableProxy wraps the table. Listeners are
 * only collected; subscribing refreshes the new callback at once, and the table reports itself
 * ready while it holds at least one listener.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.List;

import unnamed.Strings;
import unnamed.DescribedNode;
import unnamed.Refreshable2;

public final class BasicTable implements Table, DescribedNode {
    /**
     * Supplies every cell, the column list and the row count; the table adds no state of its own
     * to the data.
     */
    private final RowSet storage;
    /**
     * Kept only for isReady and unsubscribe; nothing in this class calls these listeners after the
     * refresh done in subscribe.
     */
    private final List listeners = new ArrayList();

    static {
        // Runs once when the class is initialised and builds an instance with no columns and no
        // rows, which is not kept.
        new BasicTable(new EmptyRowSource(new Checkable[0]));
    }

    /**
     * Columns without rows: the table has the given shape and size2 returns whatever
     * EmptyRowSource reports.
     */
    public static Table ofColumns(Checkable... columns) {
        return new BasicTable(new EmptyRowSource(columns));
    }

    /**
     * The column list comes from the class itself, and TableProxy.getOrCreate ties the resulting
     * table to that class.
     */
    public static TableColumns forClass(Class type) {
        return TableProxy.getOrCreate(ofColumns(TableProxy.getColumnsFor(type)), type);
    }

    public static Table ofSlots(RowValues... rows) {
        return new BasicTable(new MultiRowSource(rows));
    }

    public BasicTable(RowSet storage) {
        this.storage = storage;
    }

    public final boolean isSettled() {
        return true;
    }

    public final boolean isPending() {
        return false;
    }

    public final MessageBundle getStatus() {
        return MessageBundle.EMPTY;
    }

    /**
     * The callback is refreshed right away, because this class sends no later notification that
     * would give it a first refresh.
     */
    public final void subscribe(Refreshable2 callback) {
        this.listeners.add(callback);
        callback.refresh();
    }

    public final void unsubscribe(Refreshable2 callback) {
        this.listeners.remove(callback);
    }

    /**
     * Readiness here means only that at least one subscriber is held; the data is available either
     * way.
     */
    public final boolean isReady() {
        return this.listeners.size() > 0;
    }

    public final Object getValue(int row, Checkable column) {
        return this.storage.getValue(row, column);
    }

    /**
     * Every write is refused, whatever the row or column.
     */
    public final boolean setValue(int row, Checkable column, Object value) {
        return false;
    }

    public final Checkable[] getColumns() {
        return this.storage.getColumns();
    }

    public final int size2() {
        return this.storage.getRowCount();
    }

    public final Object[] getChildren() {
        return new Object[0];
    }

    public final String getDescription() {
        return Strings.BASIC_TABLE_DESCRIPTION.format(new String[0]);
    }
}
