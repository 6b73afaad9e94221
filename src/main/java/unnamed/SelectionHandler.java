/*
 * Handles the final selection in a calendar panel's day list. It moves the calendar's field 5 to
 * the chosen day and updates the date without the flag, or calls selectDay when the selected day
 * is 0.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionHandler
    implements ListSelectionListener
{

    private CalendarPanel owner;

    private SelectionHandler(CalendarPanel calendarPanel, byte marker)
    {
        owner = calendarPanel;
    }

    public final void valueChanged(ListSelectionEvent event)
    {
        // Events arriving while the selection is still adjusting are skipped.
        if(event.getValueIsAdjusting())
            return;
        int i = owner.getSelectedDay();
        // Does nothing when the calendar already holds that day, for example day 12 selected while
        // field 5 is already 12.
        if(owner.calendar.get(5) == i)
            return;
        if(i != 0)
        {
            owner.calendar.set(5, i);
            owner.dateUpdater.update(false);
        } else
        {
            owner.selectDay();
        }
    }

    SelectionHandler(CalendarPanel calendarPanel)
    {
        this(calendarPanel, (byte)0);
    }
}
