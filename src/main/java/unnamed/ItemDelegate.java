package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Passes a newly selected time zone to the calendar panel; the deselection of the old zone is
 * ignored.
 */
final class ItemDelegate implements ItemListener
{
    private CalendarPanel panel;

    ItemDelegate(CalendarPanel panel)
    {
        this.panel = panel;
    }

    public final void itemStateChanged(ItemEvent e)
    {
        if (e.getStateChange() == ItemEvent.SELECTED)
        {
            panel.zoneChanged();
        }
    }
}
