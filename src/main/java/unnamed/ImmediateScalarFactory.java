/*
 * Factory that returns, for a given context id, the immediate scalar for the stored key bound to
 * that context, passing the stored initial value along.
 */
package unnamed;

import wmt.common.framework.ContextId;

final class ImmediateScalarFactory implements Factory {
    private ValueKey2 key;
    private Object initialValue;
    private CachedDatabase database;

    ImmediateScalarFactory(CachedDatabase database, ValueKey2 value, Object v) {
        this.database = database;
        this.key = value;
        this.initialValue = v;
    }

    public final Object create(Object obj) {
        ContextId context = (ContextId)obj;
        return this.database._source.getImmediateScalar(this.key.withOwner(context), this.initialValue);
    }
}
