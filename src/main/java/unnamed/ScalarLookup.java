/*
 * Resolver that binds the stored value key to the given context and returns the matching scalar
 * from the database source.
 */
package unnamed;

import wmt.common.framework.ContextId;

final class ScalarLookup implements ContextValueResolver {
    private ValueKey2 key;
    private CachedDatabase database;

    ScalarLookup(CachedDatabase database, ValueKey2 value) {
        this.database = database;
        this.key = value;
    }

    public final Object resolve(ContextId value) {
        return this.database._source.getScalar(this.key.withOwner(value));
    }
}
