/*
 * On each timer tick, copies the source's progress into the owner's progress bar, then either
 * restarts the timer, hides the dialog or reports an error.
 */
package portal.publishers;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

final class ProgressTimerListener implements ActionListener {
    private Timer timer;
    private ProgressUpdater owner;

    ProgressTimerListener(ProgressUpdater p, Timer timer) {
        owner = p;
        this.timer = timer;
    }

    public final void actionPerformed(ActionEvent event) {
        owner.progressBar.setMaximum(owner.source.getIndex());
        owner.progressBar.setValue(owner.source.getCount());
        // For example, index 10 and count 4 show 4 of 10 and start the timer again; once count
        // reaches index, polling stops.
        if (owner.source.getCount() < owner.source.getIndex()) {
            timer.start();
            return;
        }
        // A null name closes the dialog; otherwise the name is shown as an error and errorFlags[0]
        // is set.
        if (owner.source.getName() == null) {
            owner.dialog.setVisible(false);
            return;
        }
        ProgressUpdater.showError(owner, owner.source.getName());
        owner.errorFlags[0] = true;
    }
}
