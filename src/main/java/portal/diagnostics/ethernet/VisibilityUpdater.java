package portal.diagnostics.ethernet;

import portal.publishers.ValueCell;

import unnamed.Refreshable2;

/**
 * On each refresh, shows or hides the owner's root panel from a Boolean value cell.
 */
final class VisibilityUpdater implements Refreshable2 {
    private ValueCell visibleSupplier;
    private EthernetDiagnosticsPanel2 owner;

    VisibilityUpdater(final EthernetDiagnosticsPanel2 owner,
                      final ValueCell         visible) {
        this.owner = owner;
        this.visibleSupplier = visible;
    }

    public final void refresh() {
        // Without a value the panel keeps its current visibility. A present value must be a
        // Boolean, which is unboxed for setVisible.
        if (visibleSupplier.hasValue()) {
            owner.rootPanel
                    .setVisible((Boolean) visibleSupplier.getValue());
        }
    }
}
