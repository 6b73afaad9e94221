/*
 * Starts the panel's date updater when the window opens, running it at once and then every 1000
 * ms, and cancels the timer when the window closes.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class TimerWindowListener extends WindowAdapter
{

    TimerWindowListener(CalendarPanel panel)
    {
        owner = panel;
    }

    public final void windowOpened(WindowEvent e)
    {
        try
        {
            // An IllegalStateException here is ignored, so the window still opens, just without
            // updates.
            owner.timer.scheduleAtFixedRate(owner.dateUpdater, 0L, 1000L);
        }
        catch(IllegalStateException ex) { }
    }

    public final void windowClosed(WindowEvent e)
    {
        owner.timer.cancel();
    }

    private CalendarPanel owner;

}
