/*
 * Getters through which a query's settings are read: definition, category, limit, the cache,
 * read-only, exclusive and temporary flags, the main and join column contexts and the framework
 * context.
 */
package unnamed;

import wmt.common.framework.ContextId;
import syviza.definition.ObjectDef;

public interface QueryOptions {

    ObjectDef getDefinition();

    ObjectIdentifier2 getCategory();

    boolean isCached();

    int getLimit();

    boolean isReadOnly();

    boolean isExclusive();

    SlotContext getMainColumns();

    SlotContext getJoinColumns();

    ContextId getFramework();

    boolean isTemporary();

}
