package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * True when any of the operands holds true; no operands give false.
 */
final class ArrayOrOperation implements Operation2 {
    private final ValueCell[] operands;

    ArrayOrOperation(final ValueCell[] operands) {
        this.operands = operands;
    }

    public final Object operate() {
        for (int i = 0; i < operands.length; i++) {
            if (((Boolean) operands[i].getValue()).booleanValue()) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }
}
