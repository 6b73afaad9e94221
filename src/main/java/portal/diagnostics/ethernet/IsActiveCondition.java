package portal.diagnostics.ethernet;

import portal.publishers.Operation2;

import unnamed.Decimal;
import unnamed.DisplayFlags;

import syviza.definition.GeDppStateMode;

/**
 * Reports, as a boxed display flag, whether the owner panel's status counts as active.
 */
final class IsActiveCondition implements Operation2 {
    private EthernetDiagnosticsPanel2 owner;

    IsActiveCondition(final EthernetDiagnosticsPanel2 owner) {
        this.owner = owner;
    }

    /**
     * True only when the visible count is nonzero and the label state is ONLINE or OFFLINE. Any
     * other state, including none, gives false.
     */
    public final Object operate() {
        final IsActiveCondition self = this;
        return ((Decimal) owner.visibleSource
                .getValue()).intValue() != 0
                && (self.owner.labelSource
                        .getValue() == GeDppStateMode.ONLINE || self.owner.labelSource
                        .getValue() == GeDppStateMode.OFFLINE) ? DisplayFlags
                .box(true)
                : DisplayFlags.box(false);
    }
}
