/*
 * Adapts a router as a context source. Items come from the router's allowed sets, lookup wraps a
 * sorted set in a filter, and a publisher is the table that filter resolves for a scope. The
 * context map starts empty, and the same instance is returned each time.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

import portal.publishers.RowValues;
import portal.publishers.Stateful;
import portal.publishers.Table;

final class SortedGroupAdapter
    implements ContextSource
{

    private SortedGroupAdapter(ProtocolRouter router, byte byte0)
    {
        config = router;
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

    public final void setItems(List tables)
    {
        // Row j of the first table is reloaded from row j of each later table in turn, up to the
        // shorter length, so the last table that has row j supplies its values.
        List rows = RowValues.rowsOf((Table)tables.get(0));
        Table table;
        for (int i = 1; i < tables.size(); i++)
        {
            table = (Table)tables.get(i);
            for (int j = 0; j < table.size2() && j < rows.size(); j++)
            {
                RowValues row = (RowValues)rows.get(j);
                row.loadRow(table, j);
            }

        }

    }

    public final Stateful createPublisher(Scope scope, FkResolver2 resolver)
    {
        return (Table)resolver.resolve(scope);
    }

    public final FkResolver2 lookupContext(Object obj)
    {
        SortedSet set = (SortedSet)obj;
        return new SortedSetFilter(set);
    }

    private final Map entries;

    private ProtocolRouter config;

    SortedGroupAdapter(ProtocolRouter router)
    {
        this(router, (byte)0);
    }
}
