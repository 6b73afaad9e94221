/*
 * Operation that resolves a publisher cell for the database's current context and wraps it,
 * together with that context, in a DelegatingOperator.
 */
package unnamed;

import wmt.common.framework.ContextId;

final class ContextPublisherOperation implements portal.publishers.Operation2 {
    private ContextValueResolver resolver;
    private CachedDatabase database;

    ContextPublisherOperation(CachedDatabase database, ContextValueResolver mapper) {
        this.database = database;
        this.resolver = mapper;
    }

    public final Object operate() {
        // The context cell is read once here for resolving and again for the operator.
        portal.publishers.ValueCell publisher = (portal.publishers.ValueCell)this.resolver.resolve((ContextId)this.database._context.getValue());
        return new DelegatingOperator(this, (ContextId)this.database._context.getValue(), publisher);
    }
}
