/*
 * On each refresh, copies a value into the shared adaptor's publisher, choosing between the
 * delegate's value and a fallback, or resets the publisher when neither applies.
 */
package portal.publishers;

import unnamed.Refreshable2;

/**
* assign one of the input's value according to a condition 
*/
public class ConditionalUpdater implements Refreshable2
{
public final void refresh()
{
	// The order matters: a settled delegate wins even when the constraint also holds, and the
	// fallback is used only while the delegate is unsettled.
	if (condition.delegate.isSettled())
		condition.publisher.setValue(condition.delegate.getValue());
	else if (condition.isConstraintSatisfied())
		condition.publisher.setValue(condition.fallbackValue);
	else
		condition.publisher.reset();
}

ConditionalUpdater(ConstrainedAdaptor condition)
{
	this.condition = condition;
}

public ConditionalUpdater() {}

private ConstrainedAdaptor condition;
public static ValueCell conditional(ValueCell result, ValueCell defaultValue)
{
	ValueCell conditionBinding = new OperationNode(new SubtractOperation(result, defaultValue),
			result, defaultValue);
	return conditionBinding ;
}

}
