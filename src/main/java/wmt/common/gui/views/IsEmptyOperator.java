/*
 * Yields, boxed, the hasCategory result of the ElementType in the bus cell, read again on each
 * operate call; the constructor does not keep its panel argument.
 */
package wmt.common.gui.views;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import unnamed.DisplayFlags;
import unnamed.ElementType;

final class IsEmptyOperator implements Operation2 {
    private ValueCell bus;

    public final Object operate() {
        return DisplayFlags.box(((ElementType)this.bus.getValue()).hasCategory());
    }

    IsEmptyOperator(BusConfigurationPanel busConfigurationPanel, ValueCell bus) {
        this.bus = bus;
    }
}
