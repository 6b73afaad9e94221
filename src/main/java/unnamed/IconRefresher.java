/*
 * Refresh listener that sets the indicator's icon to the on icon only when its state source is
 * settled and holds TRUE, and to the off icon otherwise.
 */
package unnamed;

final class IconRefresher implements Refreshable2 {
    private StatusIndicator indicator;

    IconRefresher(StatusIndicator indicator) {
        this.indicator = indicator;
    }

    public final void refresh() {
        portal.publishers.ValueCell flag = this.indicator.graph.getStateSource();
        this.indicator.iconLabel.setIcon(flag.isSettled() && ((Boolean) flag.getValue()).booleanValue() ? StatusIndicator.onIcon : StatusIndicator.offIcon);
    }
}
