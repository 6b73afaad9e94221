/*
 * Factory that treats the key as a ContextId, narrows the stored query to that context and returns
 * the droppable table that the database's source publishes for it; any other key fails the cast.
 */
package unnamed;

import wmt.common.framework.ContextId;

final class DropableTableFactory2 implements Factory
{
    private TableQuery mapper;
    private CachingDatabase source;

    DropableTableFactory2(CachingDatabase source, TableQuery mapper)
    {
        this.source = source;
        this.mapper = mapper;
    }

    public final Object create(Object key)
    {
        ContextId id = (ContextId)key;
        TableQuery ln = mapper.withContext(id);
        portal.publishers.ValueCell rows = source._source.getDropableTable(ln);
        return rows;
    }
}
