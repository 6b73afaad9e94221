package portal.config.ethernet.erps;

import unnamed.BinaryReducer;
import unnamed.Decimal;

import wmt.common.framework.MessageLevel;

/**
 * Performs integer addition when repeatedly applied to a set of values.
 */
final class IntegerAdder implements BinaryReducer {
    IntegerAdder(final EthernetConfigPanel3 owner) {}

    /**
     * The level is ignored. Both operands must be Decimal.
     */
    public final Object combine(final MessageLevel level, final Object o1, final Object o2) {
        final Decimal temp = (Decimal) o1;
        final Decimal copy = temp;

        // Returns a new sum built by Decimal.add; the operands are left as they are.
        return temp.add((Decimal) o2);
    }
}
