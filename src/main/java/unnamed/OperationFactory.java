/*
 * An OperandFactory that also builds an Operation for a given Scope.
 */
package unnamed;

import portal.publishers.Operation;

public interface OperationFactory extends OperandFactory
{
	Operation create(Scope scope);
}
