package unnamed;

import portal.publishers.TableRowsOperator;
import portal.publishers.ValuePublisher;

/**
 * Wraps the table from the lookup as a publisher of its rows.
 */
final class WrappedLookup implements PublisherSource
{
    private PublisherFactory4 lookup;

    WrappedLookup(PublisherFactory4 param1)
    {
        this.lookup = param1;
    }

    public final portal.publishers.ValueCell createPublisher(Scope param1)
    {
        return TableRowsOperator.of(lookup.create(param1));
    }
}
