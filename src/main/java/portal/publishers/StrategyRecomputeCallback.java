package portal.publishers;

import unnamed.Refreshable2;

/**
 * Recomputes a StrategyScalar on refresh notifications
 */
final class StrategyRecomputeCallback implements Refreshable2 {
    private StrategyScalar owner;

    StrategyRecomputeCallback(StrategyScalar owner) {
        this.owner = owner;
    }

    public final void refresh() {
        // Recomputes the owner straight away on every notification.
        owner.recompute();
    }
}
