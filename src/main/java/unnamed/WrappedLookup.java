/*
 * Publisher source that builds a table from the wrapped factory for the given scope and exposes
 * its rows through TableRowsOperator.of.
 */
package unnamed;

import portal.publishers.TableRowsOperator;
import portal.publishers.ValuePublisher;

final class WrappedLookup implements PublisherSource
{
    private PublisherFactory4 lookup;

    WrappedLookup(PublisherFactory4 lookup)
    {
        this.lookup = lookup;
    }

    public final portal.publishers.ValueCell createPublisher(Scope scope)
    {
        return TableRowsOperator.of(lookup.create(scope));
    }
}
