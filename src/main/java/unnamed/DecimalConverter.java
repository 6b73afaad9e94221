/*
 * Converts in both directions: convert wraps an Integer in a new Decimal, and invoke turns a
 * Decimal back into a boxed int through its intValue.
 */
package unnamed;

import portal.publishers.ValueConverter;

/**
 * Converts between <code>Integer</code> and <code>Decimal</code> values.
 */
public final class DecimalConverter implements ValueConverter
{
    public final Object convert(Object value)
    {
        return new Decimal((Integer)value);
    }


    public final Object invoke(Object value)
    {
        return NumberUtil.boxInt(((Decimal)value).intValue());
    }
}
