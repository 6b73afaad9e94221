/*
 * Returns the first decimal cell's value unless it equals Decimal.ZERO, in which case the second
 * cell's value is returned; both are read on every call.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class FallbackOperator implements Operation2 {
    private ValueCell first;
    private ValueCell second;

    FallbackOperator(ValueCell a, ValueCell b) {
        first = a;
        second = b;
    }

    public final Object operate() {
        if (!((Decimal) first.getValue()).equals(Decimal.ZERO)) {
            return (Decimal) first.getValue();
        } else {
            return (Decimal) second.getValue();
        }
    }
}
