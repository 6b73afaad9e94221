package unnamed;

import portal.publishers.ValueConverter;

/**
 * The enabled cell of a trap destination, read from its suspend truth value: enabled while the
 * destination is not suspended (2), disabled while suspended (1). Writing enabled stores 2, and
 * disabled stores 1.
 */
public final class IPv4UnicastCheck implements ValueConverter
{
    public IPv4UnicastCheck()
    {
    }

    public final Object invoke(final Object value)
    {
        return DisplayFlags.box(!BinaryCodec.decodeBoolean(((Number) value).intValue()));
    }

    public final Object convert(final Object value)
    {
        return new Decimal(((Boolean) value).booleanValue() ? 2 : 1);
    }
}
