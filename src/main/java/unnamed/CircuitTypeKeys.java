package unnamed;

import portal.publishers.Checkable;
import portal.publishers.NamedColumn;

/**
 * Column keys of the circuit type table: the type column holds the circuit type converted from
 * its code.
 */
final class CircuitTypeKeys
{
    static final Checkable TYPE = new NamedColumn("type", false);

    private CircuitTypeKeys()
    {
    }
}
