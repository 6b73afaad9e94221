package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

import portal.publishers.RowValues;
import portal.publishers.Stateful;
import portal.publishers.Table;

/**
 * Context source whose items are the router's allowed sets and whose context lookup wraps a sorted
 * set in a filter.
 */
final class SortedGroupAdapter
    implements ContextSource
{

    private SortedGroupAdapter(ProtocolRouter protocolrouter, byte byte0)
    {
        config = protocolrouter;
        entries = new HashMap();
    }

    public final Map getContextMap()
    {
        return entries;
    }

    public final List getItems()
    {
        return config.allowedSets;
    }

    /**
     * Loads the rows of every later table into the row objects of the first table, position by
     * position.
     */
    public final void setItems(List list)
    {
        // Requires at least one table; an empty list throws from get(0).
        List list1 = RowValues.rowsOf((Table)list.get(0));
        Table table;
        for (int i = 1; i < list.size(); i++)
        {
            table = (Table)list.get(i);
            // Stops at the shorter of the two row counts, so extra rows on either side are
            // ignored.
            for (int j = 0; j < table.size2() && j < list1.size(); j++)
            {
                RowValues rowvalues = (RowValues)list1.get(j);
                rowvalues.loadRow(table, j);
            }

        }

    }

    public final Stateful createPublisher(Scope scope, FkResolver2 resolver)
    {
        return (Table)resolver.resolve(scope);
    }

    /**
     * The object must be a SortedSet, otherwise the cast throws.
     */
    public final FkResolver2 lookupContext(Object obj)
    {
        SortedSet sortedset = (SortedSet)obj;
        return new SortedSetFilter(sortedset);
    }

    private final Map entries;

    private ProtocolRouter config;

    SortedGroupAdapter(ProtocolRouter protocolrouter)
    {
        this(protocolrouter, (byte)0);
    }
}
