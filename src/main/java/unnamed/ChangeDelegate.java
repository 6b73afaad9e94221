package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Passes a change of the time spinner to the calendar panel.
 */
final class ChangeDelegate implements ChangeListener
{
    private CalendarPanel panel;

    ChangeDelegate(CalendarPanel panel)
    {
        this.panel = panel;
    }

    public final void stateChanged(ChangeEvent e)
    {
        panel.timeChanged();
    }
}
