package portal.publishers;

import unnamed.Decimal;

/**
 * Subtracts one Decimal cell from another.
 */
final class SubtractOperation implements Operation2 {
    private ValueCell minuend;
    private ValueCell subtrahend;

    SubtractOperation(final ValueCell minuend, final ValueCell subtrahend) {
        this.minuend = minuend;
        this.subtrahend = subtrahend;
    }

    @Override
    public final Object operate() {
        // A null minuend is returned as null, so the node holds no value.
        Decimal result = (Decimal)this.minuend.getValue();
        final Decimal minus;
        // A null subtrahend leaves the minuend unchanged.
        if (result != null && (minus = (Decimal)this.subtrahend.getValue()) != null) {
            result = result.subtract(minus);
        }
        return result;
    }
}
