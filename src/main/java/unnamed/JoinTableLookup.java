/*
 * Resolver that builds a key for a context and fetches the join table for that key and the stored
 * layout cell from the database source. It returns the result wrapped as rows through
 * TableRowsOperator.of.
 */
package unnamed;

import wmt.common.framework.ContextId;

final class JoinTableLookup implements ContextValueResolver {
    private KeyBuilder keyBuilder;
    private portal.publishers.ValueCell layout;
    private CachedDatabase database;

    JoinTableLookup(CachedDatabase database, KeyBuilder conn, portal.publishers.ValueCell layout) {
        this.database = database;
        this.keyBuilder = conn;
        this.layout = layout;
    }

    public final Object resolve(ContextId context) {
        return portal.publishers.TableRowsOperator.of(this.database._source.getJoinTable(this.keyBuilder.buildKey(context), this.layout));
    }
}
