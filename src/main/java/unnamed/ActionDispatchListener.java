/*
 * Forwards a menu action to ContextMenuBuilder.showOwnerView with the builder, context id and
 * TwoWayMap captured at construction. The ActionEvent itself is not read, so every action gives
 * the same call.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import wmt.common.framework.ContextId;

final class ActionDispatchListener implements ActionListener {
    
    private TwoWayMap handler;
    
    private ContextId contextId;
    
    private ContextMenuBuilder owner;

    public final void actionPerformed(ActionEvent e) {
        ContextMenuBuilder.showOwnerView(owner, contextId, handler);
    }

    ActionDispatchListener(ContextMenuBuilder menuBuilder, ContextId contextId, TwoWayMap handler) {
        owner = menuBuilder;
        this.contextId = contextId;
        this.handler = handler;
    }
}
