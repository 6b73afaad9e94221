/*
 * A check box that remembers the ShelfSlot it stands for; both getters return that same port.
 */
package portal.diagnostics.ethernet;

import javax.swing.JCheckBox;

import unnamed.ShelfSlot;

final class PortCheckBox extends JCheckBox {

    private ShelfSlot port;

    public PortCheckBox(String label, ShelfSlot port) {
        super(label);
        this.port = port;
    }

    public final ShelfSlot getPort() {
        return port;
    }

    public final ShelfSlot getPortValue() {
        return port;
    }
}
