/*
 * Returns the source's second value when the fixed key equals the source's object, and
 * Decimal.ZERO otherwise.
 */
package unnamed;

import portal.publishers.Operation2;

final class ValueLookupOperation
    implements Operation2
{
    ValueLookupOperation( final EnumBase a, final TwoSlotValue e )
    {
        key = a;
        source = e;
    }

    public final Object operate()
    {
        // The key is the receiver of equals, so the source's object may be null and simply gives
        // ZERO.
        if ( key.equals( source.getObject() ) )
            return source.getSecondValue();
        else
            return Decimal.ZERO;
    }

    private EnumBase key;
    private TwoSlotValue source;
}
