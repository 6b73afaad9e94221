/*
 * Yields the port to treat as active: ShelfSlot.PORT_NONE when the protection role cell holds
 * NO_PROTECTION, otherwise whatever the active port cell holds, cast to ShelfSlot.
 */
package portal.config.ethernet.erps;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import unnamed.ProtectionRole;
import unnamed.ShelfSlot;

final class ActivePortSelector implements Operation2 {

    private ValueCell protectionRole;
    private ValueCell activePort;

    ActivePortSelector(final ValueCell protectionRole, final ValueCell activePort) {
        this.protectionRole = protectionRole;
        this.activePort = activePort;
    }

    public final Object operate() {
        // This is an identity comparison, so only the NO_PROTECTION constant itself selects
        // PORT_NONE.
        if (protectionRole.getValue() == ProtectionRole.NO_PROTECTION) {
            return ShelfSlot.PORT_NONE;
        } else {
            return (ShelfSlot) activePort.getValue();
        }
    }

}
