package unnamed;

import wmt.common.framework.MessageLevel;

/**
 * Reduces two values to the larger of them.
 */
public final class MaxAccumulator
	implements BinaryReducer
{
	/**
	 * The message level is ignored; both operands must be Decimals.
	 */
	public final Object combine(MessageLevel quality, Object first, Object second)
	{
		return Decimal.max((Decimal)first, (Decimal)second);
	}
}
