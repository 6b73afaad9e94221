package unnamed;

import portal.publishers.ConditionalCells;
import portal.publishers.ConstantBinding;
import portal.publishers.Subscriptions;
import portal.publishers.ValueCell;

final class ViewPublisherFactory implements PublisherSource
{

	ViewPublisherFactory()
	{
	}

	public ValueCell createPublisher(Scope scope)
	{
		// The returned cell carries the looked-up value only while the gate holds, and reads FALSE
		// otherwise.
		ValueCell gate = PublisherFactory9.createGate(scope);
		ValueCell value = PublisherFactory9.lookupUfValue(scope);
		Subscriptions.subscribe(new ViewValueListener(this, value));
		return ConditionalCells.conditional(gate, value, ConstantBinding.FALSE);
	}
}
