package portal.config.ethernet.erps;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

/**
 * Builds ShaperMode entries by name and code for the registry.
 */
final class ShaperModeFactory extends AbstractEntryFactory
{
    public final EnumBase create(String name, int code)
    {
        return new ShaperMode(name, code);
    }
}
