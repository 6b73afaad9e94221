package unnamed;

import portal.publishers.ValueConverter;

/**
 * The connection-disabled flag of a port row, read from the row's instance: a row without a port
 * instance (none, or port number 0) has no connection to offer.
 */
// Read from PortPublishers.buildPortTable (setCellFrom(connectionDisabled, Table.INSTANCE_COLUMN, ...)) and
// the EqualityMatcher converter shape (a flag derived from a source column, nothing written back).
final class ConnectionDisabledRule implements ValueConverter
{
    ConnectionDisabledRule()
    {
    }

    public final Object invoke(Object instance)
    {
        if (!(instance instanceof ObjectIdentifier2))
        {
            return DisplayFlags.box(true);
        }
        // The row's instance is the port's key, whose parts need not be ints (an OID or address part makes getInt throw); no port is the empty identifier.
        return DisplayFlags.box(new ObjectIdentifier2().equals(instance));
    }

    /**
     * The flag is derived only; it never writes the instance back.
     */
    public final Object convert(Object flag)
    {
        return null;
    }
}
