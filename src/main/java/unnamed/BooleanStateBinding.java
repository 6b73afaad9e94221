/*
 * Maps a row's ethernet port use to a boolean and back, where true means NORMAL and false means
 * DISABLED.
 */
package unnamed;

import portal.publishers.Instantiator;
import portal.publishers.MutableTable;
import syviza.definition.EthernetPortUse;
import syviza.definition.MibDefinitions;

final class BooleanStateBinding implements Instantiator
{
    public boolean assign( MutableTable instance, Object value )
    {
        // The value must be a non-null Boolean, or the cast or unboxing throws.
        if( ((Boolean)value).booleanValue() == true )
        {
            instance.set( MibDefinitions.ethernetPortUse,  EthernetPortUse.NORMAL );
        }
        else
        {
            instance.set( MibDefinitions.ethernetPortUse,  EthernetPortUse.DISABLED );
        }
     
        return false;
    }

    public Object instantiate( MutableTable instance )
	{
		final EthernetPortUse state = (EthernetPortUse) instance.getValue2( MibDefinitions.ethernetPortUse );
		// Every state other than DISABLED reads back as true, not just NORMAL.
		if( state.equals( EthernetPortUse.DISABLED ) )
        {
            return DisplayFlags.box( false );
        }
        else
        {
            return DisplayFlags.box( true );
        }
	}
}
