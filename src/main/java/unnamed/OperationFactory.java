package unnamed;

import portal.publishers.Operation;

public interface OperationFactory
{
	Operation create(Scope scope);
}
