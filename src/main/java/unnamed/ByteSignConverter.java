package unnamed;

import portal.publishers.ValueConverter;

/**
 * Converts between a signed byte held by the source (-128 to 127) and its unsigned display value
 * (0 to 255), both as <code>Decimal</code>.
 */
public final class ByteSignConverter implements ValueConverter
{
    /**
     * Display to source: 128 to 255 become -128 to -1.
     */
    public final Object convert(Object value)
    {
        return new Decimal((byte) ((Decimal) value).intValue());
    }

    /**
     * Source to display: -128 to -1 become 128 to 255.
     */
    public final Object invoke(Object value)
    {
        return new Decimal(((Decimal) value).intValue() & 0xFF);
    }
}
