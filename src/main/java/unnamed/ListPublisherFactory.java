/*
 * Wraps a scope's buffered table in an OperationNode that runs BeanCreationOperation over it and
 * also passes the table to the node.
 */
package unnamed;

import portal.publishers.OperationNode;
import portal.publishers.Table;
import portal.publishers.ValueCell;

final class ListPublisherFactory
	implements PublisherSource
{

	public ValueCell createPublisher(Scope scope)
	{		
		Table buffered = SettingsPanel2.createBuffer(scope);
		return OperationNode.of(new BeanCreationOperation(this, buffered), buffered);
	}

	ListPublisherFactory()
	{
	}
}
