/*
 * Pairs the context in a cell with a value cell resolved for that context in the scope, and
 * returns both as a context transform. The resolver is reached through a cache created once in the
 * constructor and kept for the builder's lifetime.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

final class PairBuilder implements Operation2 {
    private final ValueCell cell;
    private final Scope scope;
    private final ScopeResolver resolver;
    private LazyValueCache cache;

    PairBuilder(final ValueCell cell, final Scope scope, final ScopeResolver resolver) {
        super();
        this.cell = cell;
        this.scope = scope;
        this.resolver = resolver;
        this.cache = new LazyValueCache(this.resolver);
    }

    @Override
    public Object operate() {
        final ContextId context;
        final ValueCell value;
        context = (ContextId)this.cell.getValue();
        value = (ValueCell)this.cache.getOrCompute(this.scope, (ContextId)this.cell.getValue());
        return new ContextTransform(context, value);
    }
}
