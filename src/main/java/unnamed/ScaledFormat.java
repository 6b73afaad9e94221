package unnamed;

import java.text.FieldPosition;
import java.text.Format;
import java.text.NumberFormat;
import java.text.ParsePosition;

/**
 * Writes a number divided by a fixed divisor through a number format, so a raw 5000 with divisor
 * 1000 shows as 5. Values that are not numbers are written unchanged; parsing gives the number
 * the format reads, multiplied back by the divisor.
 */
final class ScaledFormat extends Format {
    private final double divisor;
    private final NumberFormat format;

    ScaledFormat(double divisor, NumberFormat format) {
        this.divisor = divisor;
        this.format = format;
    }

    public final StringBuffer format(Object value, StringBuffer toAppendTo, FieldPosition pos) {
        if (value instanceof Decimal) {
            return this.format.format(((Decimal) value).doubleValue() / this.divisor, toAppendTo, pos);
        }
        if (value instanceof Number) {
            return this.format.format(((Number) value).doubleValue() / this.divisor, toAppendTo, pos);
        }
        return toAppendTo.append(value);
    }

    public final Object parseObject(String text, ParsePosition parsePosition) {
        Number number = this.format.parse(text, parsePosition);
        if (number == null) {
            return null;
        }
        return new Double(number.doubleValue() * this.divisor);
    }
}
