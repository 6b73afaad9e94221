package portal.core.protocol.commander;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * On a first launch (no stored host): once focus leaves the host field holding an address, the
 * window loads its object list from that host, once.
 */
final class HostFieldListener extends FocusAdapter {

    private CommanderWindow window;

    HostFieldListener(CommanderWindow window) {
        this.window = window;
    }

    public final void focusLost(FocusEvent e) {
        try {
            window.loadObjects(window.nameField.getText().trim());
            window.nameField.removeFocusListener(this);
        } catch (IllegalArgumentException notAnAddress) {
            // not an address yet: the list is loaded when focus leaves the field again
        }
    }

}
