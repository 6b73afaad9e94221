package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Each tick of the refresh timer redraws the session monitor's counts and table.
 */
final class ApplyActionListener implements ActionListener
{
    private SessionMonitorFrame frame;

    ApplyActionListener(SessionMonitorFrame frame)
    {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e)
    {
        frame.refreshSummary();
    }
}
