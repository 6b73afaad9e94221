package unnamed;

import portal.publishers.Operation;

/**
 * Builds a CircuitListOperation for the given scope: the enabled circuit types of a RAC, read from
 * its circuit type table and flags.
 */
public final class RacSourceFactory
    implements OperationFactory
{
    public final Operation create(Scope scope)
    {
        return new CircuitListOperation(scope);
    }
}
