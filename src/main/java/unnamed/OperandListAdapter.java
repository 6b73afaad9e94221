/*
 * Adapts an Operation so its value is seen as a one-element list: operate wraps the delegate's
 * ConnectionTypeOptions in a list, and inverse unwraps element 0 before passing it on.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import portal.publishers.Operation;
import portal.publishers.Stateful;

final class OperandListAdapter implements Operation
{

	private Operation delegate;

	OperandListAdapter(ToListWrapper wrapper, Operation operation)
	{
		delegate = operation;
	}

	public Stateful[] getOperands()
	{
		return delegate.getOperands();
	}

	public void inverse(Object value)
	{
		// value must be a non-empty List; only its first element is used.
		List list = (List)value;
		delegate.inverse(list.get(0));
	}

	public Object operate()
	{
		ConnectionTypeOptions result = (ConnectionTypeOptions)delegate.operate();
		return Arrays.asList(new ConnectionTypeOptions[] {
			result
		});
	}
}
