package unnamed;

import java.awt.event.ComponentListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

/**
 * Keeps the resize and move listener attached only while the component is showing.
 */
final class VisibilityListener
    implements HierarchyListener
{

    VisibilityListener (ItemListPanel itemlistpanel, ComponentListener componentlistener)
    {
        owner = itemlistpanel;
        listener = componentlistener;
    }

    public final void hierarchyChanged (HierarchyEvent hierarchyevent)
    {
        // Flag 4 is HierarchyEvent.SHOWING_CHANGED. The container is invalidated and refreshed on
        // every hierarchy change, not only that one.
        if ((hierarchyevent.getChangeFlags() & 4L) != 0L && hierarchyevent.getComponent() != null)
            if (hierarchyevent.getComponent().isShowing())
                hierarchyevent.getComponent().addComponentListener(listener);
            else
                hierarchyevent.getComponent().removeComponentListener(listener);
        owner.holder.getContainer().invalidate();
        owner.refreshLater();
    }

    private ComponentListener listener;
    private ItemListPanel owner;
}
