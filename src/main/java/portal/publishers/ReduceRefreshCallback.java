package portal.publishers;

import unnamed.Refreshable2;

/**
 * Refresh callback that forwards to a ReduceScalarPublisher
 */
final class ReduceRefreshCallback implements Refreshable2 {
    private ReduceScalarPublisher owner;

    ReduceRefreshCallback(ReduceScalarPublisher owner) {
        this.owner = owner;
    }

    public final void refresh() {
        // Passes the refresh to the owning publisher's accessor method.
        ReduceScalarPublisher.recomputeValue(owner);
    }
}
