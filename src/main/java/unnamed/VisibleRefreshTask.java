package unnamed;

/**
 * Refreshes the session counts and table on the event thread, while the frame is shown.
 */
final class VisibleRefreshTask implements Runnable {
    private final SessionMonitorFrame frame;

    VisibleRefreshTask(SessionMonitorFrame frame) {
        this.frame = frame;
    }

    public final void run() {
        if (frame.isVisible()) {
            frame.refreshSummary();
        }
    }
}
