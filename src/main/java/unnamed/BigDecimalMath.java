/*
 * Static BigDecimal arithmetic routed through DecimalValue. Each method wraps its BigDecimal or
 * integer inputs in DecimalValue, runs the matching DecimalValue operation and converts the result
 * back with toBigDecimal, so scale and rounding behaviour come from DecimalValue rather than from
 * BigDecimal directly.
 */
package unnamed;

import java.math.BigDecimal;

public final class BigDecimalMath
{

    /**
     * Private so that the class serves only as a holder of static helpers.
     */
    private BigDecimalMath()
    {
    }

    public static java.math.BigDecimal fromInt(int i)
    {
        return new DecimalValue(i).toBigDecimal();
    }

    public static java.math.BigDecimal fromLong(long l)
    {
        return new DecimalValue(l).toBigDecimal();
    }

    /**
     * Takes no rounding strategy, so how digits beyond the new scale are handled is left to
     * DecimalValue.setScale.
     */
    public static java.math.BigDecimal setScale(java.math.BigDecimal value, int scale)
    {
        return new DecimalValue(value).setScale(scale).toBigDecimal();
    }

    public static String toText(java.math.BigDecimal value)
    {
        return new DecimalValue(value).toText();
    }

    /**
     * Rounds to the given scale under the given strategy.
     */
    public static java.math.BigDecimal round(
        java.math.BigDecimal value, int scale, RoundingStrategy strategy)
    {
        final DecimalValue result = new DecimalValue(value).round(scale, strategy);
            
        return result.toBigDecimal();
    }

    /**
     * Quotients are carried to the given scale, e.g. 10 / 3 at scale 2 gives
     * 3.33 or 3.34 depending on strategy.
     */
    public static java.math.BigDecimal divide(
        java.math.BigDecimal dividend, 
        java.math.BigDecimal divisor,
        int scale, 
        RoundingStrategy strategy)
    {
        final DecimalValue result = new DecimalValue(dividend).divide(
            new DecimalValue(divisor), scale, strategy);
        
        return result.toBigDecimal();
    }

    public static java.math.BigDecimal add(java.math.BigDecimal augend, java.math.BigDecimal addend) {
        // Unlike divide and round, addition takes no scale or strategy and keeps whatever scale
        // DecimalValue.add produces.
        DecimalValue result = new DecimalValue(augend).add(
            new DecimalValue(addend));
        return result.toBigDecimal();
    }

    /**
     * Shared zero value, assigned in the static block below.
     */
    public static final java.math.BigDecimal ZERO;

    static {
        ZERO = BigDecimal.valueOf(0L);
        BigDecimal.valueOf(1L);
        BigDecimal.valueOf(10L);
    }
}
