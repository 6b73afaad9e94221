package unnamed;

/**
 * Formats an unscaled long value with a scale as a decimal string.
 */
final class LongFormatter {

    // Index just past the last digit in the digit buffer
    // (room for 19 digits, a sign, "0." and up to five leading zeros)
    private static final int MAX_LONG_DIGITS = 27;

    static {
        int[] digitsPerInt = {-1, -1, 31, 19, 15, 13, 11, 11, 10, 9, 9, 8, 8, 8, 8, 7, 7, 7, 7, 7, 7, 7, 6, 6, 6, 6, 6, 6, 6, 6,
                6, 6, 6, 6, 6, 6, 5};
        int[] radixPowers = {Integer.MIN_VALUE, 1162261467, 1073741824, 1220703125, 362797056, 1977326743, 1073741824,
                387420489, 1000000000, 214358881, 429981696, 815730721, 1475789056, 170859375, 268435456, 410338673,
                612220032, 893871739, 1280000000, 1801088541, 113379904, 148035889, 191102976, 244140625, 308915776,
                387420489, 481890304, 594823321, 729000000, 887503681, 1073741824, 1291467969, 1544804416, 1838265625,
                60466176};
    }

    // This class cannot be instantiated
    private LongFormatter() {
    }

    /**
     * Formats val as val times ten to the power of minus scale, for example val 12345 with scale 2
     * gives "123.45".
     */
    static String format(long val, int scale) {
        long absUnscaledValue = val;

        final boolean negative = (val < 0);

        if (negative) {
            // Negating Long.MIN_VALUE leaves it negative, so the digit loop only handles values
            // above that.
            absUnscaledValue = -absUnscaledValue;
        }

        // Zero with scale 0 to 6 gets fixed strings; any other scale uses exponent form, for
        // example scale 8 gives "0E-8".
        if (absUnscaledValue == 0) {
            switch (scale) {
                case 0:
                    return "0";

                case 1:
                    return "0.0";

                case 2:
                    return "0.00";

                case 3:
                    return "0.000";

                case 4:
                    return "0.0000";

                case 5:
                    return "0.00000";

                case 6:
                    return "0.000000";

                default:
                    StringBuffer sb = new StringBuffer();

                    if (scale < 0) {
                        sb.append("0E+");
                    } else {
                        sb.append("0E");
                    }

                    // Negating Integer.MIN_VALUE overflows, so its text is written out directly.
                    sb.append(scale == Integer.MIN_VALUE ? "2147483648" : Integer.toString(-scale));

                    return sb.toString();
            }
        }

        // Painful, unfolded, inlined, conversion to string
        char[] coeff;
        int offset;  // offset is the starting index for coeff array

        // Extract the digits of the value
        long diff = absUnscaledValue;
        int charPos = MAX_LONG_DIGITS;
        // The extra slot leaves room to shift digits right when a decimal point is inserted.
        coeff = new char[MAX_LONG_DIGITS + 1];

        do {
            long q = diff / 10;
            // Subtracting q<<3 and q<<1 equals diff minus 10q, the last decimal digit.
            coeff[--charPos] = (char) ('0' + (diff - (q << 3) - (q << 1)));
            diff = q;
        } while (diff != 0);

        offset = charPos;

        // Exponent of the leading digit
        long adjusted = (long) (MAX_LONG_DIGITS - offset) - scale - 1;

        // Return number in plain notation
        if (scale == 0) {
            if (negative) {
                coeff[--charPos] = '-';
            }

            return new String(coeff, charPos, MAX_LONG_DIGITS - charPos);
        }

        // Plain notation is used for positive scales while the leading digit's exponent is at
        // least -6.
        if ((scale > 0) && (adjusted >= -6)) { // plain number
            if (adjusted >= 0) { // dp-point falls in the coeff digits
                // The point goes after the digit at the leading exponent, for example 12345 at
                // scale 2 gives adjusted 2 and the point after "123".
                int insertionPoint = offset + (int) adjusted;

                for (int i = MAX_LONG_DIGITS - 1; i >= insertionPoint; --i) {
                    coeff[i + 1] = coeff[i];
                }

                coeff[++insertionPoint] = '.';

                if (negative) {
                    coeff[--charPos] = '-';
                }

                return new String(coeff, charPos, ((MAX_LONG_DIGITS - charPos) + 1));
            }
            // dp-point belongs left to the coeff

            for (int i = 2; i < (-adjusted + 1); ++i) {
                coeff[--charPos] = '0';
            }

            coeff[--charPos] = '.';
            coeff[--charPos] = '0';

            if (negative) {
                coeff[--charPos] = '-';
            }

            return new String(coeff, charPos, (MAX_LONG_DIGITS - charPos));
        }

        // Exponential notation needed:
        int initialOffset = offset + 1;
        StringBuffer buffer = new StringBuffer(MAX_LONG_DIGITS - initialOffset + 16);

        if (negative) {
            buffer.append('-');
        }

        // With more than one digit the point follows the first, for example 123 at scale -2 gives
        // "1.23E+4".
        if ((MAX_LONG_DIGITS - initialOffset) >= 1) {
            buffer.append(coeff[offset]);
            buffer.append('.');
            buffer.append(coeff, offset + 1, MAX_LONG_DIGITS - offset - 1);
        } else {
            buffer.append(coeff, offset, MAX_LONG_DIGITS - offset);
        }

        buffer.append('E');

        if (adjusted > 0) {
            buffer.append('+');
        }

        buffer.append(Long.toString(adjusted));

        // buffer contains the result.
        return buffer.toString();
    }
}
