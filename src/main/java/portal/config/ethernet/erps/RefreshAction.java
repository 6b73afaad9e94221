/*
 * Delegates each refresh to the port-group panel's refreshState without resizing the rows that
 * CheckBoxListUpdater manages.
 */
package portal.config.ethernet.erps;

import unnamed.Refreshable2;

/**
 * Refreshes the state of the panel.
 */
final class RefreshAction implements Refreshable2 {
    private PortGroupPanel2 panel;

    RefreshAction(final PortGroupPanel2 portPanel) {
        panel = portPanel;
    }

    public final void refresh() {
        panel.refreshState();
    }
}
