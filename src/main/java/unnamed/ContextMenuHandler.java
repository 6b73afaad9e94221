/*
 * Routes mouse events on an item list entry to a context menu builder by the entry's context id.
 * This happens only when the owning ItemListPanel contains that context.
 */
package unnamed;

import java.awt.event.MouseEvent;

final class ContextMenuHandler implements MouseHandler
{

    ContextMenuHandler (ItemListPanel panel, ContextMenuBuilder2 builder)
    {
        owner = panel;
        handler = builder;
    }

    public final void handleMouse (Object obj, MouseEvent e)
    {
        ConnectableKey key = (ConnectableKey)obj;
        // A popup trigger opens the menu with the panel's component map. Otherwise only a
        // left-button click with a count above 1 dispatches a click.
        if (ItemListPanel.containsContext(owner, key.getContextId()))
            if (e.isPopupTrigger())
                handler.showMenu(e, key.getContextId(), owner.componentMap);
            else
            if (e.getClickCount() > 1 && e.getButton() == MouseEvent.BUTTON1)
                handler.dispatchClick(e, key.getContextId());
    }

    private ItemListPanel owner;
    private ContextMenuBuilder2 handler;
}
