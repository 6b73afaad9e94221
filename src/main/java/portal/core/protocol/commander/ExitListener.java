/*
 * Bound to Escape: disconnects every ConnectionManager connection, then ends the process with
 * status 0. The disconnect runs first, so open sessions are closed before exit.
 */
package portal.core.protocol.commander;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import wmt.common.framework.ConnectionManager;

final class ExitListener implements ActionListener {

    private CommanderWindow window;

    ExitListener(CommanderWindow window) {
        this.window = window;
    }

    public final void actionPerformed(ActionEvent e) {
        ConnectionManager.getInstance().disconnectAll();
        System.exit(0);
    }

}
