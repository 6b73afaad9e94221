/*
 * Builds a PolicerColorMode entry from the given name and code, with an empty config array.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class PolicerColorModeFactory extends AbstractEntryFactory
{
    public final EnumBase create( final String name, final int value )
    {
        return new PolicerColorMode( name, value, new ConfigMapBuilder[0] );
    }
}
