package unnamed;

import wmt.common.framework.MessageLevel;

/**
 * Combines two values, given a message level, into one result.
 */
public interface BinaryReducer 
{
	//Reduce both inputs to one output
	Object combine(MessageLevel value, Object target, Object comparand);
}
