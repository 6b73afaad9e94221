package unnamed;

/**
 * Routes the links again whenever the map or the enabled source changes, or when work the router
 * waits on completes.
 */
final class CompletionCallback implements Refreshable2 {

	private LinkRouter router;

	CompletionCallback(LinkRouter router) {
		this.router = router;
	}

	public final void refresh() {
		router.routeLinks();
	}

	public final void onComplete() {
		refresh();
	}
}
