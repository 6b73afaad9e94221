package unnamed;

import portal.publishers.ColumnRow;
import portal.publishers.Instantiator;

/**
 * The combined name of a row: its name format and its name read together as one Pair (see
 * ConnectorFactory.combine, which builds the same rule); writing the pair back sets the name.
 */
public final class NameFormat
{
    private NameFormat()
    {
    }

    public static Instantiator of(ColumnRow format, ColumnRow name)
    {
        return ConnectorFactory.combine(format, name);
    }
}
