/*
 * Creates an ErpsRecoveryMethod entry from the given name and integer code, passing an empty
 * config array.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class ErpsRecoveryMethodFactory extends AbstractEntryFactory
{
    public final EnumBase create( final String name, final int value )
    {
        return new ErpsRecoveryMethod( name, value, new ConfigMapBuilder[0] );
    }
}
