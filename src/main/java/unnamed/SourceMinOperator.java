/*
 * Reads an integer range from the source cell on each operate call and returns its lower bound as
 * a Decimal; the panel argument is not kept.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class SourceMinOperator implements Operation2 {
    private ValueCell source;

    SourceMinOperator(LineConfigPanel panel, ValueCell source) {
        this.source = source;
    }

    public final Object operate() {
        IntegerRange range = (IntegerRange) source.getValue();
        return new Decimal(range.getMin());
    }
}
