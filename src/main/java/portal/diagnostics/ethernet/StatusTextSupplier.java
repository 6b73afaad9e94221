package portal.diagnostics.ethernet;

import portal.publishers.Operation2;

import unnamed.Decimal;
import unnamed.Strings;

import syviza.definition.GeDppStateMode;

/**
 * Produces the status text for the owner panel from its label state and its visible count.
 */
final class StatusTextSupplier implements Operation2 {
    private EthernetDiagnosticsPanel2 owner;

    StatusTextSupplier(final EthernetDiagnosticsPanel2 owner) {
        this.owner = owner;
    }

    public final Object operate() {
        final StatusTextSupplier self = this;
        // ONLINE and OFFLINE show the state's own display name. Otherwise a nonzero visible count
        // gives the default state text, and zero gives a single space rather than an empty string.
        // In that case the visible source must hold a Decimal.
        return owner.labelSource.getValue() == GeDppStateMode.ONLINE ? ((GeDppStateMode) self.owner.labelSource
                .getValue()).getDisplayName()
                : self.owner.labelSource.getValue() == GeDppStateMode.OFFLINE ? ((GeDppStateMode) self.owner.labelSource
                        .getValue()).getDisplayName()
                        : ((Decimal) self.owner.visibleSource.getValue())
                                .intValue() != 0 ? Strings.defaultStateText
                                .format(new String[0])
                                : " ";
    }
}
