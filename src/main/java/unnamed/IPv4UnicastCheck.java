package unnamed;

import portal.publishers.ValueConverter;

/**
 * The enabled cell of a trap destination, read from its suspend flag (a truth value, as the
 * terminal's flags read and as TrapDestinationRowFactory writes it): enabled while the destination
 * is not suspended. Writing enabled stores suspend false.
 */
public final class IPv4UnicastCheck implements ValueConverter
{
    public IPv4UnicastCheck()
    {
    }

    public final Object invoke(final Object value)
    {
        return DisplayFlags.box(!((Boolean) value).booleanValue());
    }

    public final Object convert(final Object value)
    {
        return DisplayFlags.box(!((Boolean) value).booleanValue());
    }
}
