package unnamed;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Moves the calendar panel's window listener whenever the panel is added to, moved in or removed
 * from a window.
 */
final class AncestorRefreshListener implements AncestorListener
{
    private CalendarPanel panel;

    AncestorRefreshListener(CalendarPanel panel)
    {
        this.panel = panel;
    }

    public final void ancestorAdded(AncestorEvent event)
    {
        panel.updateWindow();
    }

    public final void ancestorRemoved(AncestorEvent event)
    {
        panel.updateWindow();
    }

    public final void ancestorMoved(AncestorEvent event)
    {
        panel.updateWindow();
    }
}
