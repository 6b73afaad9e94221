package wmt.common.framework;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class ComponentFactory2 extends AbstractEntryFactory
{
    ComponentFactory2()
    {
    }

    public EnumBase create(String s, int i)
    {
        // Every entry this factory creates has rate 1 and an unknown interface standard; only the
        // name and number vary.
        return new TransmissionRate(s, i, 1, InterfaceStandard.unknown);
    }
}
