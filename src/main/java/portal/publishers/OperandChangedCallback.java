package portal.publishers;

import unnamed.Refreshable2;

/**
 * Recomputes a StrategyScalar on refresh notifications
 */
final class OperandChangedCallback implements Refreshable2 {
    private StrategyScalar owner;

    OperandChangedCallback(StrategyScalar owner) {
        this.owner = owner;
    }

    public final void refresh() {
        // Recomputes the owner straight away on every notification.
        owner.recompute();
    }
}
