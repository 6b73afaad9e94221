/*
 * Presents an inner table's columns with rows taken from a subscription on that table, to which
 * ApplyListener is attached at construction. Cell reads and row counts come from the
 * subscription's current List of RowValues. Status, readiness and listener registration all go to
 * the subscription.
 */
package portal.publishers;

import java.util.List;

import unnamed.Refreshable2;

public final class ObservableRows implements Table {
    final Table inner;
    final CompositePublisher2 subscriptions;

    public ObservableRows(final Table inner) {
        this.subscriptions = new CompositePublisher2();
        this.inner = inner;
        this.subscriptions.setSource(inner, new ApplyListener(this));
    }

    public final boolean isSettled() {
        return this.subscriptions.isSettled();
    }

    public final boolean isPending() {
        // Never reports pending, whatever the inner table's state.
        return false;
    }

    public final MessageBundle getStatus() {
        return this.subscriptions.getStatus();
    }

    public final void subscribe(final Refreshable2 k) {
        this.subscriptions.subscribe(k);
    }

    public final void unsubscribe(final Refreshable2 k) {
        this.subscriptions.unsubscribe(k);
    }

    public final boolean isReady() {
        return this.subscriptions.isReady();
    }

    public final Checkable[] getColumns() {
        return this.inner.getColumns();
    }

    public final Object getValue(final int i, final Checkable checkable) {
        // Reads the subscription value as a List of RowValues, so an index past its size throws
        // IndexOutOfBoundsException.
        return ((RowValues) ((List) this.subscriptions.getValue()).get(i)).getValue2(checkable);
    }

    public final boolean setValue(final int n, final Checkable checkable, final Object o) {
        // Writes are refused: the method returns false and changes nothing.
        return false;
    }

    public final int size2() {
        return ((List) this.subscriptions.getValue()).size();
    }
}
