/*
 * Handles the Quit button: disconnects all ConnectionManager connections, then exits the process
 * with status 0, the same as the Escape key binding.
 */
package portal.core.protocol.commander;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import wmt.common.framework.ConnectionManager;

final class QuitListener implements ActionListener {

    private CommanderWindow window;

    QuitListener(CommanderWindow window) {
        this.window = window;
    }

    public final void actionPerformed(ActionEvent e) {
        ConnectionManager.getInstance().disconnectAll();
        System.exit(0);
    }

}
