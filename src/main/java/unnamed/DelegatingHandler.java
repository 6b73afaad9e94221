/*
 * Forwards every state change event to GuiManager.handleStateChanged, together with the GuiManager
 * given at construction.
 */
package unnamed;

import wmt.common.framework.StateChangeEvent;
import wmt.common.framework.TransitionListener;

final class DelegatingHandler implements
        TransitionListener {
    private GuiManager target;

    DelegatingHandler(GuiManager gui) {
        target = gui;
    }

    public final void onChanged(StateChangeEvent event) {
        GuiManager.handleStateChanged(target, event);
    }
}
