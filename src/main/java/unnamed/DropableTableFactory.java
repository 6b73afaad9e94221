/*
 * Factory that, given a context id, builds a key for it and returns the matching droppable table
 * from the cached database's source.
 */
package unnamed;

import wmt.common.framework.ContextId;

final class DropableTableFactory implements Factory {
    private KeyBuilder keyBuilder;
    private CachedDatabase database;

    DropableTableFactory(CachedDatabase database, KeyBuilder keyBuilder) {
        this.database = database;
        this.keyBuilder = keyBuilder;
    }

    public final Object create(Object obj) {
        // The argument must be a ContextId; anything else fails the cast.
        ContextId contextId = (ContextId)obj;
        return this.database._source.getDropableTable(this.keyBuilder.buildKey(contextId));
    }
}
