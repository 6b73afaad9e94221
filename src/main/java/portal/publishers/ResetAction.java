/*
 * A refresh listener that has its ConditionalValue recompute its value, through the value's static
 * recomputeValue helper, each time it fires.
 */
package portal.publishers;

import unnamed.Refreshable2;

final class ResetAction implements Refreshable2 {
    private ConditionalValue owner;

    ResetAction(ConditionalValue owner) {
        this.owner = owner;
    }

    public final void refresh() {
        ConditionalValue.recomputeValue(this.owner);
    }
}
