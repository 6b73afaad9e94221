/*
 * Factory that narrows the stored query to the scope's framework context and asks the scope's
 * connection for that table, which must be a RadioPublishedTable or the cast fails.
 */
package unnamed;

import portal.publishers.RadioPublishedTable;
import portal.publishers.Table;
import wmt.common.framework.ContextId;

final class TableLookup2 implements PublisherFactory4
{
    private TableQuery mapper;

    TableLookup2(TableQuery mapper)
    {
        this.mapper = mapper;
    }

    public final Table create(Scope scope)
    {
        PublisherDatabase connection = scope.getConnection();
        ContextId contextId = scope.getFramework();
        TableQuery query = mapper.withContext(contextId);
        RadioPublishedTable table = (RadioPublishedTable)connection.getTable(query);
        return table;
    }
}
