/*
 * For each scope, wraps a ViewValueListener around the scope's looked-up value. It combines the
 * scope's gate cell, that view and the constant FALSE through ConditionalCells.conditional.
 */
package unnamed;

import portal.publishers.ConditionalCells;
import portal.publishers.ConstantBinding;
import portal.publishers.PublisherWrapper;
import portal.publishers.ValueCell;

final class ViewPublisherFactory implements PublisherSource
{

	ViewPublisherFactory()
	{
	}

	public ValueCell createPublisher(Scope scope)
	{
		ValueCell gate = PublisherFactory9.createGate(scope);
		ValueCell value = PublisherFactory9.lookupUfValue(scope);
		ValueCell view = PublisherWrapper.wrap(new ViewValueListener(this, value));
		return ConditionalCells.conditional(gate, view, ConstantBinding.FALSE);
	}
}
