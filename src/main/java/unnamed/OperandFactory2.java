/*
 * Delegates publisher creation to PublisherFactory9's range-set builder.
 */
package unnamed;

import portal.publishers.ValueCell;

final class OperandFactory2
    implements PublisherSource
{

    public final ValueCell createPublisher( final Scope t )
    {
        return PublisherFactory9.buildRangeSet(t);
    }
}
