package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes a new selection in the month box to the calendar panel.
 */
final class RefreshActionDelegate implements ActionListener
{
    private CalendarPanel panel;

    RefreshActionDelegate(CalendarPanel panel)
    {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent e)
    {
        panel.monthChanged();
    }
}
