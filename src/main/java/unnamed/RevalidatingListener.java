/*
 * Keeps an ItemListPanel laid out as the watched component changes. Every hidden, moved, resized
 * or shown event invalidates the holder's panel and then asks the owner to refresh later, so the
 * next layout pass recomputes sizes.
 */
package unnamed;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

final class RevalidatingListener
    implements ComponentListener
{

    RevalidatingListener (ItemListPanel panel)
    {
        owner = panel;
    }

    public final void componentHidden (ComponentEvent event)
    {
        owner.holder.getPanel().invalidate();
        owner.refreshLater();
    }

    public final void componentMoved (ComponentEvent event)
    {
        owner.holder.getPanel().invalidate();
        owner.refreshLater();
    }

    public final void componentResized (ComponentEvent event)
    {
        owner.holder.getPanel().invalidate();
        owner.refreshLater();
    }

    public final void componentShown (ComponentEvent event)
    {
        owner.holder.getPanel().invalidate();
        owner.refreshLater();
    }

    private ItemListPanel owner;
}
