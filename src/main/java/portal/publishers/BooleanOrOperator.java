package portal.publishers;

import unnamed.BinaryReducer;
import unnamed.DisplayFlags;
import wmt.common.framework.MessageLevel;

/**
 * Combines two Boolean values with OR; the message level is not used.
 */
public class BooleanOrOperator implements BinaryReducer
{
	public Boolean orBoolean(MessageLevel level, Boolean first, Boolean second)
	{
		// Both arguments are unboxed, so a null throws even when the other is true.
		return DisplayFlags.box(first.booleanValue() || second.booleanValue());
	}

	public Object combine(MessageLevel level, Object first, Object second)
	{
		return this.orBoolean(level, (Boolean) first, (Boolean) second);
	}
}
