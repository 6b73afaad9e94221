package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener of the clear button: drops the closed sessions from the monitor.
 */
final class ResetActionListener implements ActionListener
{
    private SessionMonitorFrame owner;

    ResetActionListener(SessionMonitorFrame owner)
    {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e)
    {
        SessionMonitorFrame.clearClosedSessions(owner);
    }
}
