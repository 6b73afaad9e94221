package portal.ui.widgets;

/**
 * Clears the running flag on the focus handler's owner and refreshes its updater so the display
 * reflects the stop.
 */
final class StopTask implements Runnable {
    private FocusLostHandler owner;

    StopTask(FocusLostHandler owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.owner.running = false;
        owner.owner.updater.refresh();
    }
}
