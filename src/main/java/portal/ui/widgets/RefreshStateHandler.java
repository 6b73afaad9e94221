package portal.ui.widgets;

import unnamed.Refreshable2;

/**
 * Applies the toggle's cells to its button when any of them changes.
 */
final class RefreshStateHandler implements Refreshable2 {
    private ToggleButtonWidget owner;

    RefreshStateHandler(ToggleButtonWidget owner) {
        this.owner = owner;
    }

    public final void refresh() {
        this.owner.refreshState();
    }
}
