/*
 * Runs a queued presentation refresh: applies the presenter's state through the GUI manager,
 * clears the presenter's queued flag, and refreshes the presenter only when that apply step
 * returns true.
 */
package unnamed;

/**
 * The deferred code which performs the presentation refresh
 *
 */
final class DeferredRefreshTask implements Runnable {
    private PresentationUpdate owner;


    DeferredRefreshTask(PresentationUpdate owner) {
        this.owner = owner;
    }


    public void run() {
        boolean wasFull = GuiManager.applyPresentationState(owner.manager, owner.listener.presenter.state);
        owner.listener.presenter.refreshQueued = false;
        if (wasFull) {
            owner.listener.presenter.refresh();
        }
    }

}
