package unnamed;

/**
 * Told when any source of the group changes: the group collects its items again, which refreshes
 * the group's own subscribers.
 */
final class PerfSourceGroupListener implements Refreshable2 {
	private PerfSourceGroup owner;

	PerfSourceGroupListener(PerfSourceGroup owner) {
		this.owner = owner;
	}

	public final void refresh() {
		this.owner.mergeItems();
	}
}
