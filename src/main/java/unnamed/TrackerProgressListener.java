/*
 * Turns tracker progress events into calls on a progress sink and a dialog, and schedules a
 * ShowWindowTask on the AWT event queue as soon as it is built. The first event of any type resets
 * the sink to (0, 0). Type 0 reports a percentage, and types 2 to 5 each end tracking.
 */
package unnamed;

import java.awt.EventQueue;

public final class TrackerProgressListener implements wmt.common.framework.TrackerListener  {


    public TrackerProgressListener(ErpsRingProtectionType win, SendMessageDialog dlg, portal.publishers.ValueCell manager) {
        Checks.requireNonNull(dlg);
        Checks.requireNonNull(win);
        this.reporter = dlg;
        this.progressSink = win;
        this.notifier = manager;
        EventQueue.invokeLater(new ShowWindowTask(this));
    }

    /**
     * The dialog reporting the outcome of the tracked operation.
     */
    final SendMessageDialog reporter;

    public final void trackerEventArrived(wmt.common.framework.ProgressEvent event) {
        // After a terminal event, any further event throws.
        if (finished) {
            throw new AssertFailedException("Assert Failed");
        }
        if (!started) {
            started = true;
            progressSink.setProgress(0, 0);
        }
        if (event.getType() == 0) {
            // Integer division truncates, so 3 of 8 completed gives 300 / 8 = 37. A total of 0
            // yields 0 instead of dividing by zero.
            int percentage = (event.getTotalToComplete() == 0 ? 0 : event.getCompleted() * 100 / event.getTotalToComplete());
            progressSink.setProgress(1, percentage);
        } else if (event.getType() == 2) {
            progressSink.resume();
            progressSink.setProgress(2, 100);
            reporter.forceHide();
            finished = true;
        } else if (event.getType() == 3) {
            progressSink.resume();
            progressSink.setProgress(2, 100);
            reporter.cancelClose();
            // Type 3 opens the dialog only when details are present. Type 5 below passes its
            // details unchecked.
            if (event.getDetails() != null) {
                reporter.initDialog(Messages.OPERATION_FAILED.format(new String[0]), event.getDetails());
            }
            finished = true;
        } else if (event.getType() == 4) {
            progressSink.resume();
            progressSink.setProgress(-1, 0);
            reporter.forceHide();
            finished = true;
        } else if (event.getType() == 5) {
            progressSink.resume();
            progressSink.setProgress(-1, 0);
            reporter.initDialog(Messages.OPERATION_MESSAGE.format(new String[0]), event.getDetails());
            finished = true;
        }
        // Only types 2 to 5 set the notifier to false. Other types leave it unchanged.
        if (finished) {
            notifier.setValue(DisplayFlags.box(false));
        }
    }

    /**
     * The sink for displaying tracker events.
     */
    private final ErpsRingProtectionType progressSink;

    private boolean started = false;
    private boolean finished = false;

    private final portal.publishers.ValueCell notifier;
}
