/*
 * Once both the availability and enabled-state cells hold values, refresh sets the left panel's
 * availability from the first. It turns show-all and the navigator on only when the view is
 * unavailable yet enabled. If either cell is empty, nothing changes.
 */
package unnamed;

final class SyncUpdater implements Refreshable2 {
    private CircuitConfigView view;

    SyncUpdater(CircuitConfigView p) {
        this.view = p;
    }

    public final void refresh() {
        if (this.view.availability.hasValue() && this.view.enabledState.hasValue()) {
            this.view.leftPanel.setAvailable(((Boolean) this.view.availability.getValue()).booleanValue());
            this.view.setShowAll(!((Boolean) this.view.availability.getValue()).booleanValue() && ((Boolean) this.view.enabledState.getValue()).booleanValue());
            this.view.navigator.setActive(!((Boolean) this.view.availability.getValue()).booleanValue() && ((Boolean) this.view.enabledState.getValue()).booleanValue());
        }

    }
}
