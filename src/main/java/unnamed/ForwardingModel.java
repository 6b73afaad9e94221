/*
 * Read-only view over a rows source that is expected to be a RadioPublishedTable. Values come raw
 * from such a table and through ordinary getValue from any other source. Writes and setText are
 * ignored, and isPending is always false. Subscribing or unsubscribing goes to the wrapped source
 * first and then calls fire on the owning caching publisher.
 */
package unnamed;

import portal.publishers.Checkable;
import portal.publishers.ExtendedRows;
import portal.publishers.MessageBundle;
import portal.publishers.RadioPublishedTable;
import portal.publishers.Table;

public final class ForwardingModel implements ExtendedRows {
    public ForwardingModel(ExtendedRows delegate, CachingPublisher owner) {
        this.owner = owner;
        // The assert only runs with assertions enabled, and getValue still handles sources of
        // other types.
        assert delegate instanceof RadioPublishedTable;
        this.delegate = delegate;
    }

    public final Object getValue(int rowIndex, Checkable column) {
        if (delegate instanceof RadioPublishedTable) {
            return ((RadioPublishedTable)delegate).getRawValue(rowIndex, column);
        } else {
            return delegate.getValue(rowIndex, column);
        }
    }

    public final Checkable[] getColumns() {
        return delegate.getColumns();
    }

    public final boolean setValue(int row, Checkable column, Object value) {
        // Every write is refused: false is returned and the source is not touched.
        return false;
    }

    public final int size2() {
        return delegate.size2();
    }

    public final MessageBundle getStatus() {
        return delegate.getStatus();
    }

    public final boolean isSettled() {
        return delegate.isSettled();
    }

    public final boolean isPending() {
        return false;
    }

    public final void subscribe(Refreshable2 refreshable) {
        delegate.subscribe(refreshable);
        // fire comes after the delegate call, so the owner runs with the new subscription already
        // registered; unsubscribe keeps the same order.
        owner.fire();
    }

    public final void setText(String s) {
    }

    public final boolean isReady() {
        return delegate.isReady();
    }

    public final void unsubscribe(Refreshable2 refreshable) {
        delegate.unsubscribe(refreshable);
        owner.fire();
    }

    final Table getDelegate() {
        return delegate;
    }
    private final ExtendedRows delegate;
    private final CachingPublisher owner;
}
