/*
 * Tracks hierarchy changes for an ItemListPanel. It attaches a component listener while the
 * changed component is showing and removes it once the component is hidden.
 */
package unnamed;

import java.awt.event.ComponentListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

final class VisibilityListener
    implements HierarchyListener
{

    VisibilityListener (ItemListPanel panel, ComponentListener componentListener)
    {
        owner = panel;
        listener = componentListener;
    }

    /**
     * Attaching the listener depends only on the current isShowing value, so move, resize and
     * similar events reach that listener only while the component is visible.
     */
    public final void hierarchyChanged (HierarchyEvent event)
    {
        // The container is invalidated and refreshed on every hierarchy change, not only on
        // SHOWING_CHANGED.
        if ((event.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0L && event.getComponent() != null)
            if (event.getComponent().isShowing())
                event.getComponent().addComponentListener(listener);
            else
                event.getComponent().removeComponentListener(listener);
        owner.holder.getContainer().invalidate();
        owner.refreshLater();
    }

    private ComponentListener listener;
    private ItemListPanel owner;
}
