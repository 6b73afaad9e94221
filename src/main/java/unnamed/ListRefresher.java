/*
 * Rebuilds the panel's rows from the list held in a cell on each refresh.
 */
package unnamed;

import java.util.List;

final class ListRefresher implements Refreshable2 {
    public final void refresh() {
        // Clearing comes first, so an unsettled cell leaves the panel empty.
        panel.panel.removeAll();
        if (source.isSettled()) {
            panel.buildRows((List) source.getValue());
        }
    }

    private portal.publishers.ValueCell source;
    private NetSyncStatusPanel panel;

    ListRefresher(NetSyncStatusPanel netSyncStatusPanel, portal.publishers.ValueCell cell) {
        panel = netSyncStatusPanel;
        source = cell;
    }
}
