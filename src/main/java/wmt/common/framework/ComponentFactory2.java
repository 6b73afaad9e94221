/*
 * Entry factory whose create builds a TransmissionRate from the given name and number, with fixed
 * 1 and InterfaceStandard.unknown.
 */
package wmt.common.framework;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class ComponentFactory2 extends AbstractEntryFactory
{
    ComponentFactory2()
    {
    }

    public EnumBase create(String name, int number)
    {
        return new TransmissionRate(name, number, 1, InterfaceStandard.unknown);
    }
}
