/*
 * On any action, prints the disconnect message to standard output. It then asks the controller's
 * comms layer to disconnect, skipping that when no layer is set.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DisconnectListener2 implements ActionListener {
    private TerminalController owner;

    DisconnectListener2(TerminalController controller) {
        owner = controller;
    }
    public final void actionPerformed(ActionEvent e) {
        System.out.println(Messages.disconnectMessage.format(new String[0]));
        if (owner._commsLayer != null)
            owner._commsLayer.disconnect();
    }
}
