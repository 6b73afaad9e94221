/*
 * Picks one of two decimal cells by a boolean condition cell, reading all cells afresh on each
 * operate call.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class ConditionalSelector implements Operation2 {
    private ValueCell condition;
    private ValueCell whenTrue;
    private ValueCell whenFalse;

    ConditionalSelector(ValueCell condition, ValueCell whenTrue, ValueCell whenFalse) {
        this.condition = condition;
        this.whenTrue = whenTrue;
        this.whenFalse = whenFalse;
    }

    public final Object operate() {
        // The condition must hold a Boolean, or unboxing or the cast fails; only the chosen branch
        // is read and cast to Decimal.
        if (((Boolean) condition.getValue()).booleanValue()) {
            return (Decimal) whenTrue.getValue();
        } else {
            return (Decimal) whenFalse.getValue();
        }
    }
}
