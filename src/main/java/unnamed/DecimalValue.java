package unnamed;

import java.math.BigDecimal;

/**
 * An immutable decimal number; the arithmetic gives back new values. The ordinals of
 * {@link RoundingStrategy} are the rounding modes of {@link BigDecimal}.
 */
final class DecimalValue {

    private final BigDecimal value;

    DecimalValue(int i) {
        this(BigDecimal.valueOf(i));
    }

    DecimalValue(long l) {
        this(BigDecimal.valueOf(l));
    }

    DecimalValue(BigDecimal value) {
        this.value = value;
    }

    final BigDecimal toBigDecimal() {
        return value;
    }

    final String toText() {
        return value.toString();
    }

    /**
     * Throws ArithmeticException when the new scale would need rounding.
     */
    final DecimalValue setScale(int scale) {
        return new DecimalValue(value.setScale(scale));
    }

    final DecimalValue round(int scale, RoundingStrategy strategy) {
        return new DecimalValue(value.setScale(scale, strategy.ordinal()));
    }

    final DecimalValue divide(DecimalValue divisor, int scale, RoundingStrategy strategy) {
        return new DecimalValue(value.divide(divisor.value, scale, strategy.ordinal()));
    }

    final DecimalValue add(DecimalValue other) {
        return new DecimalValue(value.add(other.value));
    }
}
