package portal.publishers;

import unnamed.Refreshable2;

/**
 * Refresh callback that forwards to a StrategyScalar
 */
final class OperatorChangedCallback implements Refreshable2 {
    private StrategyScalar owner;

    OperatorChangedCallback(StrategyScalar owner) {
        this.owner = owner;
    }

    public final void refresh() {
        // Passes the refresh to the owner's accessor method.
        StrategyScalar.rebindOperator(owner);
    }
}
