/*
 * Creates an ErpsRingRAPSCompatibleVersion entry from the given name and integer code, each call
 * passing an empty config array.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class ErpsRingRAPSCompatibleVersionFactory extends AbstractEntryFactory
{
    public final EnumBase create( final String name, final int value )
    {
        return new ErpsRingRAPSCompatibleVersion( name, value, new ConfigMapBuilder[0] );
    }
}
