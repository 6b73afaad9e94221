/*
 * Delegates every Table call to the wrapped table. The one exception is isSettled, which also
 * requires the wrapped table to have at least one row.
 */
package portal.publishers;

import unnamed.Refreshable2;

public final class ForwardingTable implements Table {
    private final Table inner;

    public ForwardingTable(Table inner) {
        this.inner = inner;
    }

    public final void subscribe(Refreshable2 listener) {
        this.inner.subscribe(listener);
    }

    public final void unsubscribe(Refreshable2 listener) {
        this.inner.unsubscribe(listener);
    }

    public final Object getValue(int row, Checkable column) {
        return this.inner.getValue(row, column);
    }

    public final Checkable[] getColumns() {
        return this.inner.getColumns();
    }

    public final MessageBundle getStatus() {
        return this.inner.getStatus();
    }

    /**
     * For example, an inner table that is settled but has 0 rows reports unsettled here, so
     * callers waiting for settled data keep waiting until rows arrive.
     */
    public final boolean isSettled() {
        return this.inner.isSettled() && this.inner.size2() > 0;
    }

    public final boolean isPending() {
        return this.inner.isPending();
    }

    public final int size2() {
        return this.inner.size2();
    }

    public final boolean setValue(int row, Checkable column, Object value) {
        return this.inner.setValue(row, column, value);
    }

    public final boolean isReady() {
        return this.inner.isReady();
    }
}
