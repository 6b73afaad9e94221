package portal.publishers;

import unnamed.SumPublisher;

/**
 * Sums and differences of two Decimal cells, recomputed whenever either operand changes.
 */
public final class Arithmetic {

    private Arithmetic() {
    }

    /**
     * The first operand plus the second.
     */
    public static ValueCell sum(ValueCell first, ValueCell second) {
        return SumPublisher.sumOf(first, second);
    }

    /**
     * The first operand less the second; a missing second operand leaves the first unchanged.
     */
    public static ValueCell difference(ValueCell minuend, ValueCell subtrahend) {
        return new OperationNode(new SubtractOperation(minuend, subtrahend), minuend, subtrahend);
    }
}
