/*
 * Disposes the panel's current subscription through ItemManager and marks the panel running. With
 * no subscription, a click does nothing.
 */
package portal.diagnostics.ethernet;

import unnamed.ItemManager;

final class StartButtonListener implements java.awt.event.ActionListener {
    private MacTablePanel panel;

    StartButtonListener(MacTablePanel testPanel) {
        this.panel = testPanel;
    }

    public final void actionPerformed(java.awt.event.ActionEvent event) {
        if (panel.subscription != null) {
            ItemManager.disposeItem(panel.subscription);
            MacTablePanel.setRunning( panel, true );
        }
    }


}
