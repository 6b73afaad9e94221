package portal.ui.widgets;

/**
 * Clears the pending flag on the focus handler's owner and refreshes the field through its change
 * listener so the display reflects the stop.
 */
final class StopTask implements Runnable {
    private FocusLostHandler owner;

    StopTask(FocusLostHandler owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.owner.pending = false;
        owner.owner.changeListener.refresh();
    }
}
