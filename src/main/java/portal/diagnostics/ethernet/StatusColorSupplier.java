package portal.diagnostics.ethernet;

import java.awt.Color;

import portal.publishers.Operation2;

import syviza.definition.GeDppStateMode;

/**
 * Chooses the status text color from the owner's label state.
 */
final class StatusColorSupplier implements Operation2 {
    private EthernetDiagnosticsPanel2 owner;

    StatusColorSupplier(final EthernetDiagnosticsPanel2 owner) {
        this.owner = owner;
    }

    public final Object operate() {
        final StatusColorSupplier self = this;
        // ONLINE gives green RGB(11, 144, 0), OFFLINE gives dark gray RGB(77, 77, 77), and any
        // other or missing state gives black.
        return owner.labelSource.getValue() == GeDppStateMode.ONLINE ? new Color(
                11, 144, 0) : self.owner.labelSource
                .getValue() == GeDppStateMode.OFFLINE ? new Color(77, 77,
                77) : Color.black;
    }
}
