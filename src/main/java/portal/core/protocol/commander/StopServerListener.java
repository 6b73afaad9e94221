/*
 * Disconnects every ConnectionManager connection but leaves the window open; a later send goes
 * through CommandDispatcher.openSession again.
 */
package portal.core.protocol.commander;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import wmt.common.framework.ConnectionManager;

final class StopServerListener implements ActionListener {

    private CommanderWindow window;

    StopServerListener(CommanderWindow window) {
        this.window = window;
    }

    public final void actionPerformed(ActionEvent e) {
        ConnectionManager.getInstance().disconnectAll();
    }

}
