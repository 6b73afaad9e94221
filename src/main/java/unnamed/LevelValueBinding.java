/*
 * Read-only binding that turns a row's decimal expression value into an EthInterface description.
 */
package unnamed;

import portal.publishers.Instantiator;
import portal.publishers.MutableTable;

final class LevelValueBinding implements Instantiator
{
    public boolean assign( MutableTable instance, Object value )
    {
        // readOnly
        return false;
    }


    public Object instantiate( MutableTable instance )
	{
		final Decimal ordinal = (Decimal) instance.getExpression().getValue();
		// The interface index is the value plus 3, e.g. a value of 2 selects index 5.
		final EthInterface symbolic = EthInterface.forIndex( ordinal.intValue() + 3 );
		return symbolic.describe();
	}
}
