/*
 * Produces a label string from a bound DeviceType title followed by a Decimal count, returned as
 * an Operation2 result.
 */
package portal.diagnostics.ethernet;

import portal.publishers.ConstantBinding;
import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import unnamed.Decimal;

import wmt.common.framework.DeviceType;

/** Builds a label from the device title followed by the count
 */
final class CountLabelOperation implements Operation2 {
    private ConstantBinding titleSupplier;
    private ValueCell countSupplier;

    CountLabelOperation(final PortRowPanel panel, final EthernetDiagnosticsPanel2 owner,
                        final ConstantBinding supplier, final ValueCell displayed) {
        this.titleSupplier = supplier;
        this.countSupplier = displayed;
    }

    /**
     * Concatenates the title, a space and the count. A count below 1 yields the title with a
     * trailing space only, so "Title " for 0, while 3 yields "Title 3". The suppliers must hold a
     * DeviceType and a Decimal, or the casts fail.
     */
    public final Object operate() {
        final CountLabelOperation self;
        return new StringBuffer().append(
                ((DeviceType) (self = this).titleSupplier.getValue()).getTitle())
                .append(" ").append(
                        ((Decimal) self.countSupplier.getValue()).intValue() < 1 ? ""
                                : ((Decimal) self.countSupplier.getValue())
                                        .intValue() == 0 ? "?"
                                        : ((Decimal) self.countSupplier.getValue())
                                                .toString()).toString();
    }
}
