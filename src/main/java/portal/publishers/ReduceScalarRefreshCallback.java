package portal.publishers;

import unnamed.Refreshable2;

/**
 * Refresh callback that forwards to a ReduceScalarPublisher
 */
final class ReduceScalarRefreshCallback implements Refreshable2 {
    private ReduceScalarPublisher owner;

    ReduceScalarRefreshCallback(ReduceScalarPublisher owner) {
        this.owner = owner;
    }

    public final void refresh() {
        // Passes the refresh to the owning publisher's accessor method.
        ReduceScalarPublisher.access$800(owner);
    }
}
