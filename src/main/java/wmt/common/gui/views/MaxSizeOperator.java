/*
 * Picks a size: a fixed Decimal of 4096 when the flag cell's ElementType has a category, otherwise
 * the Decimal held in the value cell.
 */
package wmt.common.gui.views;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import unnamed.Decimal;
import unnamed.ElementType;

final class MaxSizeOperator implements Operation2 {
    private ValueCell flagBus;
    private ValueCell valueBus;

    public final Object operate() {
        if (((ElementType)this.flagBus.getValue()).hasCategory()) {
            // A new Decimal is built on every call, so callers never share one instance.
            return new Decimal(4096.0);
        }
        return (Decimal)this.valueBus.getValue();
    }

    MaxSizeOperator(BusConfigurationPanel busConfigurationPanel, ValueCell flagBus, ValueCell valueBus) {
        this.flagBus = flagBus;
        this.valueBus = valueBus;
    }
}
