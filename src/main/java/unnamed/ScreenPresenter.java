package unnamed;

// written from DeferredRefreshTask (its only user): presenter.state, refreshQueued and refresh()
/**
 * One screen of the main window: state names the screen, refresh() refreshes its view, and
 * refreshQueued is set while a deferred refresh waits on the event queue.
 */
final class ScreenPresenter {
    ScreenIdentifier state;
    boolean refreshQueued;
    private final ViewContract view;

    ScreenPresenter(ScreenIdentifier state, ViewContract view) {
        this.state = state;
        this.view = view;
    }

    final void refresh() {
        this.view.refresh();
    }
}
