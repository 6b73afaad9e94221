/*
 * Passes each action it receives to StartupDialog.cancelActivePage for the dialog given at
 * construction, without reading the event.
 */
package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshActionListener implements ActionListener {
    private StartupDialog panel;

    /**
     * Escape cancels the page the dialog shows.
     */
    public final void actionPerformed(ActionEvent actionEvent) {
        StartupDialog.cancelActivePage(this.panel);
    }

    RefreshActionListener(StartupDialog startupDialog) {
        this.panel = startupDialog;
    }
}
