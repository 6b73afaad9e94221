package unnamed;

import portal.publishers.Operation;

/**
 * Creates the AUX range end operation over the circuit comparison table of the given scope.
 */
final class PublisherFactory7 implements OperandFactory
{
    public final Operation create(Scope scope)
    {
        return new RangeEndOperator(ContextFactory.createComparison(scope));
    }
}
