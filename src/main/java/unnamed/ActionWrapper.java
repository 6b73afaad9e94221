package unnamed;

/**
 * Change that refreshes the state of its target
 */
class ActionWrapper implements Refreshable2 {

	/**
	 * Subject to be refreshed
	 */
	final ModelPollingService target;

	ActionWrapper(ModelPollingService target) {
		this.target = target;
	}

	public void refresh() {
		target.refreshState();
	}

}
