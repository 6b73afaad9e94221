/*
 * Builds the flag value for a scope by filtering the scope's FLAG scalars with HasFlagFilter,
 * passing boxed false as the last argument.
 */
package unnamed;

import portal.publishers.ValueCell;
import syviza.definition.Columns;

final class DefaultOperandFactory
    implements PublisherSource
{
    public final ValueCell createPublisher( final Scope t )
    {
        return ComponentRegistry.withFilterValue(t, new HasFlagFilter(), t.scalarAll(Columns.FLAG), DisplayFlags.box(false));
    }
}
