package portal.publishers;

import unnamed.Decimal;

/**
 * Divides the value of one source by that of another, dropping the remainder: 2500 by 1000 gives
 * 2.
 */
final class IntDivideOperation implements Operation2 {
    private final Publisher left;
    private final Publisher right;

    IntDivideOperation(Publisher left, Publisher right) {
        this.left = left;
        this.right = right;
    }

    public final Object operate() {
        return new Decimal(((Decimal) left.getValue()).longValue() / ((Decimal) right.getValue()).longValue());
    }
}
