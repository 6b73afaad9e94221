/*
 * Follows the selected context. When the context changes, it resolves a table for it and rebinds
 * the listeners to both the selection and that table. When no value is available, it drops the
 * table and the context and clears the listeners.
 */
package unnamed;

import portal.publishers.BoundPair;
import portal.publishers.Table;
import wmt.common.framework.ContextId;

final class SelectionHandler2 implements Refreshable2
{
    private PublisherWrapper state;
    
    SelectionHandler2(final PublisherWrapper state) {
        this.state = state;
    }
    
    @Override
    public final void refresh() {
        if (this.state.publisher.isAvailable()) {
            final ContextId contextId;
            // Comparing with the stored model skips rebinding when the same context is published
            // again.
            if (!(contextId = (ContextId) this.state.publisher.getValue()).equals(this.state.model)) {
                this.state.model = contextId;
                this.state.delegate = (Table) this.state.factory.resolve(this.state.context.withFramework(contextId));
                this.state.listeners.bindPairs(new BoundPair(this.state.publisher, this.state.cellHandler), new BoundPair(this.state.delegate, this.state.rowHandler));
            }
        }
        else {
            this.state.delegate = null;
            this.state.model = null;
            // The listeners are pointed back at the selection alone, so they follow it until a
            // value arrives.
            this.state.listeners.setSource(this.state.publisher, this.state.cellHandler);
            this.state.listeners.clear();
        }
    }
}
