/*
 * A one-row table held in memory, with a fixed column list. It always reports a size of 1, is
 * settled, is not pending, has an empty status and is not ready. It keeps no listeners.
 */
package portal.publishers;

import unnamed.Refreshable2;

final class SingleRowTable implements Table {
    private final Checkable[] columns;
    private final ValueRow values;

    public SingleRowTable(Checkable[] columns) {
        this.values = new ValueRow();
        this.columns = columns;
    }

    /**
     * The row index is ignored, so any index reads the single row.
     */
    public final Object getValue(int row, Checkable column) {
        return this.values.getValue2(column);
    }

    public final Checkable[] getColumns() {
        return this.columns;
    }

    /**
     * Always succeeds, and every row index writes the same row.
     */
    public final boolean setValue(int row, Checkable column, Object value) {
        this.values.setValue(column, value);
        return true;
    }

    public final int size2() {
        return 1;
    }

    public final MessageBundle getStatus() {
        return MessageBundle.EMPTY;
    }

    public final boolean isSettled() {
        return true;
    }

    public final boolean isPending() {
        return false;
    }

    /**
     * Listeners are not stored, so they are never told of writes.
     */
    public final void subscribe(Refreshable2 listener) {
    }

    public final boolean isReady() {
        return false;
    }

    public final void unsubscribe(Refreshable2 listener) {
    }
}
