package unnamed;

// written from DeferredRefreshTask (its only user): listener.presenter
/**
 * Listens for changes to one screen presenter's state; PresentationUpdate queues the refresh.
 */
final class PresentationListener {
    final ScreenPresenter presenter;

    PresentationListener(ScreenPresenter presenter) {
        this.presenter = presenter;
    }
}
