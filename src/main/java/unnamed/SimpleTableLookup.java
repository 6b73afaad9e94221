/*
 * Resolver that builds a key for the context, fetches the table for it from the database source
 * and returns it wrapped as rows.
 */
package unnamed;

import wmt.common.framework.ContextId;

final class SimpleTableLookup implements ContextValueResolver {
    private KeyBuilder keyBuilder;
    private CachedDatabase database;

    SimpleTableLookup(CachedDatabase database, KeyBuilder c) {
        this.database = database;
        this.keyBuilder = c;
    }

    public final Object resolve(ContextId context) {
        return portal.publishers.TableRowsOperator.of(this.database._source.getTable(this.keyBuilder.buildKey(context)));
    }
}
