/*
 * Creates an ErpsRingConfigSwitchCmd entry from the given name and integer code, passing an empty
 * config array.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class ErpsRingConfigSwitchCmdFactory extends AbstractEntryFactory
{
    public final EnumBase create( String name, int value )
    {
        return new ErpsRingConfigSwitchCmd( name, value, new ConfigMapBuilder[0] );
    }
}
