package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes a new selection in the year box to the calendar panel.
 */
final class ActionDelegate implements ActionListener
{
    private CalendarPanel panel;

    ActionDelegate(CalendarPanel panel)
    {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent e)
    {
        panel.yearChanged();
    }
}
