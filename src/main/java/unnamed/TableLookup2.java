package unnamed;

import portal.publishers.RadioPublishedTable;
import portal.publishers.Table;
import wmt.common.framework.ContextId;

/**
 * Looks up the table for a scope's connection, using the mapper rebound to the scope's framework
 * id.
 */
final class TableLookup2 implements PublisherFactory4
{
    private TableQuery mapper;

    TableLookup2(TableQuery param1)
    {
        this.mapper = param1;
    }

    public final Table create(Scope param1)
    {
        PublisherDatabase connection = param1.getConnection();
        ContextId contextId = param1.getFramework();
        TableQuery ln = mapper.withContext(contextId);
        // The cast fails at run time if the connection returns any other table type.
        RadioPublishedTable table = (RadioPublishedTable)connection.getTable(ln);
        return table;
    }
}
