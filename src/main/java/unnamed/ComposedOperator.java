/*
 * Node that applies the given functor to the given operands by handing both to OperationNode; the
 * panel argument is accepted but not kept.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.OperationNode;
import portal.publishers.Stateful;

final class ComposedOperator extends OperationNode
{
	// ======================================================================
	// Constructors And Initializers
	// ======================================================================

	ComposedOperator(final AlarmCircuitPanel o_,
		final Operation2 functor_,
		final Stateful ... operands_)
	{
		super(functor_, operands_);
	}
}
