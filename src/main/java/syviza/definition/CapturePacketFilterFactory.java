/*
 * Creates a CapturePacketFilter entry from the given name and code, always with an empty config
 * array.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class CapturePacketFilterFactory extends AbstractEntryFactory
{
    public final EnumBase create( final String name, final int value )
    {
        return new CapturePacketFilter( name, value, new ConfigMapBuilder[0] );
    }
}
