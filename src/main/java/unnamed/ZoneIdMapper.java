/*
 * A converter whose invoke maps a Decimal through CircuitType.fromValue to the code of that type's
 * speed, returned as an Integer. convert throws an AssertionError when assertions are enabled for
 * Holder and otherwise returns null.
 */
package unnamed;

import portal.publishers.ValueConverter;

final class ZoneIdMapper
	implements ValueConverter
{

	public Object convert(Object obj)
	{
		if(!assertionsDisabled)
			throw new AssertionError("Should not happen.");
		return null;
	}

	public Object invoke(Object obj)
	{
		int zone = ((Decimal)obj).intValue();
		CircuitType ct = CircuitType.fromValue(zone);
		int rate = ct.getSpeed().getCode();
		return new Integer(rate);
	}

	ZoneIdMapper(Holder owner)
	{
	}
	
	private static boolean assertionsDisabled;

	// Assertion status follows the owning Holder class.
	static
	{
		assertionsDisabled = !Holder.class.desiredAssertionStatus();
	}
}
