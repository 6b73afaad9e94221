package portal.publishers;

import unnamed.BinaryReducer;
import unnamed.DisplayFlags;
import wmt.common.framework.MessageLevel;

/**
 * Combines two Boolean values with OR; the message level is not used.
 */
public class BooleanOrOperator implements BinaryReducer
{
	public Boolean orBoolean(MessageLevel level, Boolean arg1, Boolean arg2)
	{
		// Both arguments are unboxed, so a null throws even when the other is true.
		return DisplayFlags.box(arg1.booleanValue() || arg2.booleanValue());
	}

	public Object combine(MessageLevel level, Object arg1, Object arg2)
	{
		return this.orBoolean(level, (Boolean) arg1, (Boolean) arg2);
	}
}
