package unnamed;

import wmt.common.framework.Refreshable3;

/**
 * Passes each refresh straight to the target's reload.
 */
final class RefreshListener7 implements Refreshable3 {
    private ReloadTarget target;

    RefreshListener7(ReloadTarget target) {
        this.target = target;
    }

    public final void refresh() {
        this.target.reload();
    }
}
