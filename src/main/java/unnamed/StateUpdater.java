/*
 * Refresh listener that resets the status of its indicator on every refresh.
 */
package unnamed;

final class StateUpdater implements Refreshable2 {
    private StatusIndicator indicator;

    StateUpdater(StatusIndicator indicator) {
        this.indicator = indicator;
    }

    public final void refresh() {
        StatusIndicator.resetStatus(this.indicator);
    }
}
