/*
 * Creates, for a scope, a ConstrainedAdaptor over the scope-wide scalar of the enabled definition,
 * paired with a boxed false.
 */
package unnamed;

import portal.publishers.ConstrainedAdaptor;
import portal.publishers.ValueCell;
import syviza.definition.MibDefinitions;

final class FlagPublisherFactory
	implements PublisherSource
{

	public ValueCell createPublisher(Scope scope)
	{
		return new ConstrainedAdaptor(scope.scalarAll(MibDefinitions.enabledDefinition),
											  DisplayFlags.box(false));
	}

	FlagPublisherFactory()
	{
	}
}
