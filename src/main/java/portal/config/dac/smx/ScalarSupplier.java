/*
 * Publishes the overhead of the TransmissionRate held by the given cell, wrapped as a Decimal; the
 * cell must hold a TransmissionRate or the cast throws.
 */
package portal.config.dac.smx;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import unnamed.Decimal;

import wmt.common.framework.TransmissionRate;

final class ScalarSupplier implements Operation2 {

    private ValueCell scalarProvider;

    ScalarSupplier(ValueCell value) {
        scalarProvider = value;
    }

    public final Object operate() {
        return new Decimal(((TransmissionRate) (scalarProvider.getValue())).getOverhead());
    }
}
