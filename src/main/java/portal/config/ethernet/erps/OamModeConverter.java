package portal.config.ethernet.erps;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

/**
 * Builds OamMode entries by name and code for the registry.
 */
final class OamModeConverter extends AbstractEntryFactory
{
    public final EnumBase create(String name, int code)
    {
        return new OamMode(name, code);
    }
}
