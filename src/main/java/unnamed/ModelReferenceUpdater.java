/*
 * Keeps the PortPricing table for a scope in step with context changes: rows whose key column
 * holds a given context either get a new key or have their value column set to Decimal.ZERO.
 * pagesChanged and pairChanged act only when the first context is a protection context, while
 * remove zeroes rows for any context. The table is this source's only child.
 */
package unnamed;

import java.util.Set;

import portal.publishers.Subscribable;
import portal.publishers.Table;
import wmt.common.framework.ContextId;

public final class ModelReferenceUpdater implements ChildSource
{
    private Table publisher;
    
    public ModelReferenceUpdater(final Scope scope) {
        this.publisher = PortPricing.createBinding(scope);
    }
    
    @Override
    public final void pagesChanged(final ContextId contextId, final ContextId contextId2, final ContextId contextId3) {
        if (!contextId.isProtection()) {
            return;
        }
        // Rows keyed by the second context are rekeyed to the first, and only then are rows keyed
        // by the third zeroed; if the third equals the first, the rows just rekeyed are zeroed
        // too.
        this.replaceReference(contextId2, contextId);
        this.clearReference(contextId3, Decimal.ZERO);
    }
    
    @Override
    public final void pairChanged(final ContextId contextId, final ContextId contextId2, final ContextId contextId3, final Set set, final boolean b) {
        if (!contextId.isProtection()) {
            return;
        }
        // A second context that is among the given pages selects the third context as the
        // replacement.
        if (set.contains(contextId2)) {
            this.replaceReference(contextId, contextId3);
            return;
        }
        // Otherwise rows keyed by the first context are rekeyed to the second.
        this.replaceReference(contextId, contextId2);
    }
    
    @Override
    public final void remove(final ContextId contextId) {
        this.clearReference(contextId, Decimal.ZERO);
    }
    
    /**
     * Keys are compared by reference, so an equal but distinct ContextId does not match; every
     * matching row is rewritten, not just the first.
     */
    private void replaceReference(final ContextId contextId, final ContextId value) {
        for (int i = 0; i < this.publisher.size2(); ++i) {
            if (this.publisher.getValue(i, PortPricing.keyColumn) == contextId) {
                this.publisher.setValue(i, PortPricing.keyColumn, value);
            }
        }
    }
    
    /**
     * The key column is left as it is; only the value column of each matching row changes.
     */
    private void clearReference(final ContextId contextId, final Decimal value) {
        for (int i = 0; i < this.publisher.size2(); ++i) {
            if (this.publisher.getValue(i, PortPricing.keyColumn) == contextId) {
                this.publisher.setValue(i, PortPricing.valueColumn, value);
            }
        }
    }
    
    @Override
    public final Subscribable[] getChildren() {
        return new Subscribable[] { this.publisher };
    }
}
