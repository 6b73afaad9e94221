/*
 * Turns an eight-byte value into a Decimal. It reads two unsigned big-endian four-byte integers,
 * multiplies the first by a billion and adds the second, then takes the sum at scale 9 and
 * multiplies it by a million.
 */
package portal.config.ethernet.erps;

import java.math.BigDecimal;
import java.math.BigInteger;

import portal.publishers.ValueConverter;

import unnamed.ByteArrayKey;
import unnamed.Decimal;

public final class TimestampConverter implements ValueConverter
{
    private static byte byteAt(final byte[] bytes, final int index) {
        if (bytes.length > index) {
            return bytes[index];
        }
        return 0;
    }

    public final Object invoke(final Object o) {
        // The leading zero byte keeps BigInteger from reading the top bit as a sign, and byteAt
        // makes missing source bytes read as 0. For example, parts 2 and 1000 give 2000001000,
        // which at scale 9 is 2.000001000 and becomes 2000001.000000000.
        final byte[] array = {0, 0, 0, 0, 0};
        final byte[] source = ((ByteArrayKey) o).getBytes();
        for (int i = 0; i < 4; ++i) {
            array[i + 1] = byteAt(source, i);
        }
        final BigInteger billion = new BigInteger("1000000000");
        final BigInteger seconds = new BigInteger(array);
        for (int j = 0; j < 4; ++j) {
            array[j + 1] = byteAt(source, j + 4);
        }
        return new Decimal(new BigDecimal(new BigInteger(array).add(seconds.multiply(billion)), 9).multiply(new BigDecimal("1000000")));
    }

    @Override
    public Object convert(final Object o) {
        return null;
    }
}
