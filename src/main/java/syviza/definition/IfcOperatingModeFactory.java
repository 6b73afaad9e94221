/*
 * Creates CapacityType values from a name and id with an empty config array.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class IfcOperatingModeFactory extends AbstractEntryFactory
{

    public final EnumBase create(String name, int id)
    {
        return new CapacityType(name, id, new ConfigMapBuilder[0]);
    }
}
