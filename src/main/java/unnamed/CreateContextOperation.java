/*
 * Computes a ContextFilter for the selected context, lifted to its nearest unprotected ancestor by
 * the protection manager. As a side effect it highlights the matching circuits in the left item
 * panel.
 */
package unnamed;

import portal.publishers.Operation2;
import wmt.common.framework.ContextId;

final class CreateContextOperation implements Operation2
{
    private SwitchablePanel owner;
    
    CreateContextOperation(final SwitchablePanel owner) {
        super();
        this.owner = owner;
    }
    
    public final Object operate() {
        final CreateContextOperation self = this;
        // Expects the selection to hold a ContextBinding; a null value throws here.
        final ContextId contextId = ((ContextBinding)self.owner.selection.getValue()).getContextId();
        self.owner.leftItems.itemPanel.highlightCircuits(new ConnectableKey(contextId));
        final ContextId resolved = self.owner.protectionManager.findUnprotectedAncestor(contextId, self.owner.registry);
        final ContextFilter contextFilter = new ContextFilter(resolved);
        return contextFilter;
    }
}
