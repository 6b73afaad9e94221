package unnamed;

import java.util.HashMap;

import portal.publishers.Operation;
import portal.publishers.ValueCell;

/**
 * Constant operation with no operands that gives the localized "and" text for both connection
 * types.
 */
final class AndPublisher implements Expression2, Operation
{
    // operands of the and publisher - none
    public final ValueCell[] getOperands()
    {
        return new ValueCell[ 0 ];
    }


    // inverse of the and publisher - does nothing
    public final void inverse( PortNameMap val ) { }


    // operate of the and publisher
    public final PortNameMap operate()
    {
        // Builds a new map on every call, so callers never share one instance.
        final HashMap info = new HashMap();

        info.put( ConnectionType.CHANNEL_6, Strings.and.format( new String[ 0 ] ) );
        info.put( ConnectionType.ART, Strings.and.format( new String[ 0 ] ) );

        return new PortNameMap( info );
    }


    // equality methods
    public final boolean equals( Object object )
    {
        // Equality is based on fields by reflection; with no fields, any two instances are likely
        // to compare equal.
        return ReflectionUtils.reflectionEquals( this, object );
    }


    // hash code method based on reflection
    public final int hashCode()
    {
        return ReflectionUtils.reflectionHashCode( this );
    }


    // untyped inverse - delegates to the typed one
    public final void inverse( Object val )
    {
        // Throws ClassCastException for anything other than a PortNameMap.
        inverse( ( PortNameMap ) val );
    }
}
