package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshActionListener implements ActionListener {
    private StartupDialog panel;

    /**
     * Delegates to StartupDialog.access$800.
     */
    public final void actionPerformed(ActionEvent actionEvent) {
        StartupDialog.access$800(this.panel);
    }

    RefreshActionListener(StartupDialog startupDialog) {
        this.panel = startupDialog;
    }
}
