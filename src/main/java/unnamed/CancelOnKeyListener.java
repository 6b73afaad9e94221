package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * A key typed in the time editor is a manual edit, so it cancels the calendar panel's timer.
 */
final class CancelOnKeyListener extends KeyAdapter
{
    private CalendarPanel panel;

    CancelOnKeyListener(CalendarPanel panel)
    {
        this.panel = panel;
    }

    public final void keyPressed(KeyEvent e)
    {
        panel.timer.cancel();
    }
}
