/*
 * Reads a decimal range from the source cell on each operate call and returns its lower bound as a
 * new Decimal.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class RangeMinOperator implements Operation2 {
    private ValueCell source;

    RangeMinOperator(ValueCell source) {
        this.source = source;
    }

    public final Object operate() {
        DecimalRange range = (DecimalRange) source.getValue();
        return new Decimal(range.getMin());
    }
}
