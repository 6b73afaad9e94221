package portal.publishers;

import unnamed.Decimal;

/**
 * Divides the value of one cell by that of another at the given scale and rounding mode, the two
 * ints passed to Decimal.divide.
 */
public final class RatioOperation implements Operation2 {
    private final int scale;
    private final int rounding;
    private final ValueCell value;
    private final ValueCell divisor;

    public RatioOperation(int scale, int rounding, ValueCell value, ValueCell divisor) {
        this.scale = scale;
        this.rounding = rounding;
        this.value = value;
        this.divisor = divisor;
    }

    public final Object operate() {
        return ((Decimal) value.getValue()).divide((Decimal) divisor.getValue(), scale, rounding);
    }
}
