package unnamed;

import wmt.common.framework.Refreshable3;

/**
 * Passes each state change of the ring controls to the panel, which updates its grid states.
 */
final class RefreshListener7 implements Refreshable3 {
    private RadioConfigPanel target;

    RefreshListener7(RadioConfigPanel target) {
        this.target = target;
    }

    public final void refresh() {
        this.target.updateStates();
    }
}
