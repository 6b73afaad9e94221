/*
 * Refresh hook that passes each refresh to ConfigPanel.refreshDetails for the panel given at
 * construction.
 */
package unnamed;

final class DetailsRefreshTask implements Refreshable2 {

    private ConfigPanel view;

    DetailsRefreshTask(final ConfigPanel view) { this.view = view; }

    @Override
	public void refresh() {
        ConfigPanel.refreshDetails(view);
    }
}
