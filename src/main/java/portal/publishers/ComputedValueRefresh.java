package portal.publishers;

import unnamed.Refreshable2;

/**
 * Computes a ComputedValue again when one of its sources changes.
 */
final class ComputedValueRefresh implements Refreshable2 {
    private final ComputedValue owner;

    ComputedValueRefresh(ComputedValue owner) {
        this.owner = owner;
    }

    public final void refresh() {
        owner.recompute();
    }
}
