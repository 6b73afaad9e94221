/*
 * Resolver that returns the scalar for the stored object definition under an AdTree built from the
 * given context. It reads through the database source using the stored enum registry.
 */
package unnamed;

import wmt.common.framework.ContextId;
import syviza.definition.ObjectDef;

public final class ScalarQuery implements ContextValueResolver {
    private ObjectDef objectDef;
    private EnumRegistry registry;
    private CachedDatabase database;

    ScalarQuery(CachedDatabase database, ObjectDef value, EnumRegistry key) {
        this.database = database;
        this.objectDef = value;
        this.registry = key;
    }

    public final Object resolve(ContextId contextId) {
        return this.database._source.getScalar(new AdTree(contextId), this.objectDef, this.registry);
    }
}
