/*
 * Yields FALSE while the PortBank's counterA value is false. Otherwise it yields TRUE only when
 * the bank's base value is ElementType.PRIMARY or ElementType.SENARY.
 */
package unnamed;

import portal.publishers.Operation2;

final class EnabledCondition
	implements Operation2
{
	private PortBank context;

	EnabledCondition(ModePanel owner, PortBank context)
	{
		this.context = context;
	}

	public final Object operate()
	{
		PortBank context = this.context;
		if(!((Boolean)context.getCounterA().getValue()).booleanValue())
			return Boolean.FALSE;
		ElementType deviceClass;
		return DisplayFlags.box((deviceClass = (ElementType)context.getBaseValue().getValue()) == ElementType.PRIMARY || deviceClass == ElementType.SENARY);
	}
}
