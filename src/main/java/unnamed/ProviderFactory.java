/*
 * Creates a new PortCountOperation for each scope it is given.
 */
package unnamed;

import portal.publishers.Operation;

final class ProviderFactory implements OperationFactory {

	public final Operation create(Scope scopeIn) {
		return new PortCountOperation(scopeIn);
	}
}
