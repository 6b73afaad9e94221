package portal.diagnostics.ethernet;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import unnamed.Decimal;

import syviza.definition.GeDppStateMode;

/**
 * Passes a Decimal metric through unless the owner panel's label state is OFFLINE, in which case
 * it reports -1 instead.
 */
final class MetricOrDefaultB implements Operation2 {
    private ValueCell valueSupplier;
    private EthernetDiagnosticsPanel2 owner;

    MetricOrDefaultB(final EthernetDiagnosticsPanel2 owner,
                     final ValueCell metric) {
        this.owner = owner;
        this.valueSupplier = metric;
    }

    public final Object operate() {
        final MetricOrDefaultB self = this;
        // OFFLINE is checked by identity. Any other state, including none, returns the metric's
        // current value, which must be a Decimal.
        if (owner.labelSource.getValue() == GeDppStateMode.OFFLINE)
            return new Decimal(-1.0);

        return (Decimal) self.valueSupplier.getValue();
    }
}
