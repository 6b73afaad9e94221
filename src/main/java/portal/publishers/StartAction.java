/*
 * A refresh listener that asks its SwitchableOperand to update its source each time it fires.
 */
package portal.publishers;

import unnamed.Refreshable2;

final class StartAction implements Refreshable2 {
    private SwitchableOperand owner;

    StartAction(SwitchableOperand owner) {
        this.owner = owner;
    }

    public final void refresh() {
        this.owner.updateSource();
    }
}
