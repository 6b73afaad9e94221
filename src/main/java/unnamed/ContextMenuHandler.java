package unnamed;

import java.awt.event.MouseEvent;

/**
 * Handles mouse events on list items, but only for items whose context the owner still holds.
 */
final class ContextMenuHandler implements MouseHandler
{

    ContextMenuHandler (ItemListPanel itemlistpanel, ContextMenuBuilder2 contextmenubuilder2)
    {
        owner = itemlistpanel;
        handler = contextmenubuilder2;
    }

    public final void handleMouse (Object obj, MouseEvent mouseevent)
    {
        ConnectableKey connectablekey = (ConnectableKey)obj;
        MouseEvent mouseevent1 = mouseevent;
        ConnectableKey connectablekey1 = connectablekey;
        // A popup trigger shows the context menu. Otherwise, a double click with the first button
        // dispatches the click.
        if (ItemListPanel.containsContext(owner, connectablekey1.getContextId()))
            if (mouseevent1.isPopupTrigger())
                handler.showMenu(mouseevent1, connectablekey1.getContextId(), owner.componentMap);
            else
            if (mouseevent1.getClickCount() > 1 && mouseevent1.getButton() == 1)
                handler.dispatchClick(mouseevent1, connectablekey1.getContextId());
    }

    private ItemListPanel owner;
    private ContextMenuBuilder2 handler;
}
