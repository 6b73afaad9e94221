package portal.ui.widgets;

/**
 * Brings the owner's combo in line with its items cell; run on the UI thread.
 */
final class ItemsSyncTask implements Runnable {
    private ComboWidget owner;

    ItemsSyncTask(ComboWidget owner) {
        this.owner = owner;
    }

    public final void run() {
        ComboWidget.syncItems(this.owner);
    }
}
