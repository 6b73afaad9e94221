/*
 * Refreshes a RadioGroupWidget unless its binder's allEnabled is false: it rebuilds the buttons,
 * selects the current one, then updates button states.
 */
package portal.ui.widgets;

import unnamed.Refreshable2;

final class RefreshTask2 implements Refreshable2 {
    private RadioGroupWidget owner;

    RefreshTask2(RadioGroupWidget owner) {
        this.owner = owner;
    }

    public final void refresh() {
        if (!owner.binder.allEnabled()) {
            return;
        }

        RadioGroupWidget.rebuildButtons(owner);
        RadioGroupWidget.selectCurrent(owner);
        RadioGroupWidget.updateButtonStates(owner);
    }
}
