/*
 * Contract for making an Operation bound to a given scope.
 */
package unnamed;

import portal.publishers.Operation;

public interface OperandFactory
{
	public Operation create(Scope context);
}
