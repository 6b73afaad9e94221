package unnamed;

import javax.swing.SwingUtilities;

// written from DeferredRefreshTask (its only user): owner.manager and owner.listener; it resets
// refreshQueued, so the update is the one that sets it
/**
 * Queues one presentation refresh of the listener's presenter on the event thread; while one is
 * queued, further requests are dropped.
 */
final class PresentationUpdate {
    final GuiManager manager;
    final PresentationListener listener;

    PresentationUpdate(GuiManager manager, PresentationListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    final void schedule() {
        if (this.listener.presenter.refreshQueued) {
            return;
        }
        this.listener.presenter.refreshQueued = true;
        SwingUtilities.invokeLater(new DeferredRefreshTask(this));
    }
}
