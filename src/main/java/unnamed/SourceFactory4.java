/*
 * Operation factory that returns a new ItemListOperator for each scope passed in.
 */
package unnamed;

import portal.publishers.Operation;

public final class SourceFactory4
    implements OperationFactory
{
    public final Operation create(Scope scope)
    {
        return new ItemListOperator(scope);
    }
}
