/*
 * Factory that builds a RouteOperation for a scope from the scope's flag, route and selector
 * publishers and its object operations.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.ValueCell;

final class RouteOperationFactory implements OperandFactory {

	public final Operation create(Scope factory) {
		ValueCell flag = RouteOperation.getFlagPublisher(factory);
		ValueCell route = RouteOperation.createRoutePublisher(factory);
		ObjectOperations operations = ObjectOperations.forScope(factory);
		ValueCell selector = RouteOperation.createSelectorPublisher(factory);
		return new RouteOperation(flag, route, operations, selector);
	}
	
}
