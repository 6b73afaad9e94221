package unnamed;

import wmt.common.framework.ContextId;

/**
 * Builds the droppable subrow set for a context id by rebinding the stored mapper to that id.
 */
final class DropableTableFactory2 implements Factory
{
    private TableQuery mapper;
    private CachingDatabase source;

    DropableTableFactory2(CachingDatabase param1, TableQuery param2)
    {
        this.source = param1;
        this.mapper = param2;
    }

    public final Object create(Object param1)
    {
        ContextId id = (ContextId)param1;
        // The stored mapper is left unchanged; only the rebound copy is used for the lookup.
        TableQuery ln = mapper.withContext(id);
        portal.publishers.ValueCell rows = source._source.getDropableTable(ln);
        return rows;
    }
}
