/*
 * On an action event, refreshes and then commits the shared timer signal's source, and only
 * afterwards adds the signal's timeout action as a listener on that source.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyActionListener2
        implements ActionListener
{
    private TimerSignal signal;

    ApplyActionListener2(TimerSignal signal)
    {
        this.signal = signal;
    }

    public final void actionPerformed(ActionEvent e)
    {
        this.signal.source.refresh();

        this.signal.source.commit();

        this.signal.source.addListener(this.signal.timeoutAction);
    }
}
