package portal.publishers;

import unnamed.Decimal;

/**
 * Divides the value of one cell by that of another, in double precision: 5 / 100 gives 0.05.
 */
public final class DivideOperation2 implements Operation2 {
    private final ValueCell value;
    private final ValueCell divisor;

    public DivideOperation2(ValueCell value, ValueCell divisor) {
        this.value = value;
        this.divisor = divisor;
    }

    public final Object operate() {
        return ((Decimal) value.getValue()).divide((Decimal) divisor.getValue());
    }

    /**
     * A cell holding the quotient, recomputed when either cell changes.
     */
    public static ValueCell divide3(ValueCell value, ValueCell divisor) {
        return OperationNode.of(new DivideOperation2(value, divisor), value, divisor);
    }
}
