package portal.publishers;

import unnamed.Refreshable2;

/**
 * Refresh callback that forwards to a StrategyScalar
 */
final class StrategyRefreshCallback implements Refreshable2 {
    private StrategyScalar owner;

    StrategyRefreshCallback(StrategyScalar owner) {
        this.owner = owner;
    }

    public final void refresh() {
        // Passes the refresh to the owner's accessor method.
        StrategyScalar.access$800(owner);
    }
}
