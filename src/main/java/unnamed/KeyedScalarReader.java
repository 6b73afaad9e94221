/*
 * Resolves a context id by pairing it with the fixed value key and reading the matching scalar
 * from the cached database's memory.
 */
package unnamed;

final class KeyedScalarReader implements ContextValueResolver {
    private CachedDatabase cdb;
    private ValueKey valueKey;

    KeyedScalarReader(CachedDatabase cachedDatabase, ValueKey key) {
        cdb = cachedDatabase;
        valueKey = key;
    }

    public final Object resolve(wmt.common.framework.ContextId contextId) {
        Object obj = cdb.getMemoryScalar(valueKey.withKey(contextId));
        return obj;
    }
}
