package unnamed;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

/**
 * Any change in size, position or visibility invalidates the owner's container and queues a
 * refresh.
 */
final class RevalidatingListener
    implements ComponentListener
{

    RevalidatingListener (ItemListPanel itemlistpanel)
    {
        owner = itemlistpanel;
    }

    public final void componentHidden (ComponentEvent componentevent)
    {
        owner.holder.getPanel().invalidate();
        owner.refreshLater();
    }

    public final void componentMoved (ComponentEvent componentevent)
    {
        owner.holder.getPanel().invalidate();
        owner.refreshLater();
    }

    public final void componentResized (ComponentEvent componentevent)
    {
        owner.holder.getPanel().invalidate();
        owner.refreshLater();
    }

    public final void componentShown (ComponentEvent componentevent)
    {
        owner.holder.getPanel().invalidate();
        owner.refreshLater();
    }

    private ItemListPanel owner;
}
