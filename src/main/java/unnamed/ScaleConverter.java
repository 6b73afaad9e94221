/*
 * Converts a Decimal between two scales by a power of ten: convert multiplies by 10^scale and
 * invoke divides by it. Example with scale 2: convert turns 1.5 into 150, and invoke turns 150
 * into 1.50.
 */
package unnamed;

import java.math.BigDecimal;

public final class ScaleConverter
    implements portal.publishers.ValueConverter
{
    /**
     * The power of ten taken from the constructor argument.
     */
    private int scale = 1;

    public ScaleConverter(int scale)
    {
        this.scale = scale;
    }


    private BigDecimal scaleFactor()
    {
        return BigDecimal.TEN.pow(scale);
    }


    public final Object convert(Object value)
    {
        Decimal number = (Decimal)value;
        return new Decimal(number.bigDecimalValue().multiply(scaleFactor()));
    }


    public final Object invoke(Object value)
    {
        Decimal number = (Decimal)value;
        // Rounding mode 1 is ROUND_DOWN, and the quotient keeps scale decimals, so extra digits
        // are truncated: 0.5 with scale 1 gives 0.0.
        return new Decimal(number.bigDecimalValue().setScale(scale, 1).divide(
                         scaleFactor(),
                         1));
    }
}
