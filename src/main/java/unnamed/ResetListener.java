/*
 * Forwards every action event to SessionStateMonitor.notifyChanged for the stored monitor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetListener implements ActionListener
{
    private SessionStateMonitor monitor;
    
    /**
     * The byte marker is not read; the one-argument constructor passes zero.
     */
    private ResetListener(final SessionStateMonitor monitor, final byte marker) {
        this.monitor = monitor;
    }
    
    public final void actionPerformed(final ActionEvent actionEvent) {
        SessionStateMonitor.notifyChanged(this.monitor);
    }
    
    ResetListener(final SessionStateMonitor monitor) {
        this(monitor, (byte) 0);
    }
}
