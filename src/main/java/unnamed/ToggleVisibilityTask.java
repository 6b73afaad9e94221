/*
 * Refresh hook that shows either the icon label or the detail panel, driven by a Boolean flag
 * cell.
 */
package unnamed;

final class ToggleVisibilityTask implements Refreshable2 {

    private portal.publishers.ValueCell flag;
    private ConfigPanel view;

    ToggleVisibilityTask(final ConfigPanel view, final portal.publishers.ValueCell flag) {
        this.view = view;
        this.flag = flag;
    }

    @Override
	public void refresh() {
        boolean ready = flag.isSettled();
        boolean on = ready && ((Boolean) flag.getValue()).booleanValue();
        // Until the flag settles, both are hidden. A settled true shows only the detail panel; a
        // settled false shows only the icon label.
        view.iconLabel.setVisible(ready && !on);
        view.detailPanel.setVisible(on);
    }
}
