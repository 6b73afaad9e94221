package unnamed;

/**
 * Run once the service has subscribed to its models (PrepareServiceRunnable): the guard that kept
 * the subscriptions from refreshing the state half-way is lifted, and the state is refreshed.
 */
final class SecondaryChangeAction implements Refreshable2 {

	final ModelPollingService target;

	SecondaryChangeAction(ModelPollingService target) {
		this.target = target;
	}

	public final void refresh() {
		target.finished = false;
		target.refreshState();
	}
}
