/*
 * Resolver that builds a key for the context and fetches the table for that key and the stored
 * info cell from the database source. It returns the table wrapped as rows.
 */
package unnamed;

import wmt.common.framework.ContextId;

final class TableLookup implements ContextValueResolver {
    private KeyBuilder keyBuilder;
    private portal.publishers.ValueCell info;
    private CachedDatabase database;

    TableLookup(CachedDatabase database, KeyBuilder keyBuilder, portal.publishers.ValueCell info) {
        this.database = database;
        this.keyBuilder = keyBuilder;
        this.info = info;
    }

    public final Object resolve(ContextId context) {
        return portal.publishers.TableRowsOperator.of(this.database._source.getTable(this.keyBuilder.buildKey(context), this.info));
    }
}
