package wmt.common.framework;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;
import unnamed.PortType;

final class ComponentFactory3 extends AbstractEntryFactory
{
    ComponentFactory3()
    {
    }

    public EnumBase create(String name, int number)
    {
        // Every entry this factory creates is a PortGroupType with no port types; only the name
        // and number vary.
        return new PortGroupType(name, number, new PortType[0]);
    }
}
