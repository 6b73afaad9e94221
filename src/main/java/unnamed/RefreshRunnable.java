/*
 * Runnable that calls refreshAll on the owning panel's tab set whenever it is run.
 */
package unnamed;

final class RefreshRunnable implements Runnable {

    RefreshRunnable(final SensorViewPanel panel) {
        owner = panel;
    }

    public final void run() {
        owner.tabSet.refreshAll();
    }

    private SensorViewPanel owner;
}
