/*
 * Passes a single value cell through unchanged. Reading returns the cell's value and the inverse
 * writes the given value back into it. The cell is the only operand, and the context is passed to
 * the superclass.
 */
package unnamed;

import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

final class DelegatingOperator
	extends KeyedOperand
{
	private ValueCell source;

	DelegatingOperator(final ContextPublisherOperation contextPublisherOperation, final ContextId context, final ValueCell source)
	{
		super(context);
		this.source = source;
	}

	public final Stateful[] getOperands()
	{
		return new Stateful[]{this.source};
	}

	public final Object operate()
	{
		return this.source.getValue();
	}

	public final void inverse(final Object arg)
	{
		this.source.setValue(arg);
	}
}
