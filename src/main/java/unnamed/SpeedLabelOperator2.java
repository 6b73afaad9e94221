/*
 * Formats a speed as a label, showing "<1 Mbps" for values strictly between 0 and 1. For example,
 * 0.5 gives "<1 Mbps", while 0 and 1 go through UnitFormatter.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class SpeedLabelOperator2 implements Operation2
{
	public final Object operate()
	{
		return (((Decimal) speed.getValue()).floatValue() < 1.0f && ((Decimal) speed.getValue()).floatValue() > 0.f) ? "<1 Mbps" : (Object) UnitFormatter.instance.format((Number) speed.getValue());
	}

	private ValueCell speed;

	SpeedLabelOperator2(RxTxPanel context, ValueCell speed)
	{
		this.speed = speed;
	}

}
