/*
 * Syncs the table presenter with its connection only while it is not yet ready.
 */
package unnamed;

final class PendingRunnable implements Runnable {
    private TablePresenter target;
    
    PendingRunnable(TablePresenter cb) {
        this.target = cb;
    }

    public final void run() {
        if (!target.ready) {
            target.syncWithConnection();
        }
    }
}
