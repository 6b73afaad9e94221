package unnamed;

/**
 * Shows the outcome dialog of a tracker progress listener on the event thread, unless the dialog
 * was hidden meanwhile.
 */
final class ShowWindowTask implements Runnable {
    private final TrackerProgressListener owner;

    ShowWindowTask(TrackerProgressListener owner) {
        this.owner = owner;
    }

    public final void run() {
        if (!this.owner.reporter.isHidden()) {
            this.owner.reporter.setVisible(true);
        }
    }
}
