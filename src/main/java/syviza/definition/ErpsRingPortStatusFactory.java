/*
 * Creates an ErpsRingPortStatus entry from the given name and integer code, passing an empty
 * config array.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class ErpsRingPortStatusFactory extends AbstractEntryFactory
{
    public final EnumBase create( final String name, final int value )
    {
        return new ErpsRingPortStatus( name, value, new ConfigMapBuilder[0] );
    }
}
