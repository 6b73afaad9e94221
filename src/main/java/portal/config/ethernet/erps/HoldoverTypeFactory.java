package portal.config.ethernet.erps;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

/**
 * Builds HoldoverType entries by name and code for the registry.
 */
final class HoldoverTypeFactory extends AbstractEntryFactory
{
    public final EnumBase create(String name, int code)
    {
        return new HoldoverType(name, code);
    }
}
