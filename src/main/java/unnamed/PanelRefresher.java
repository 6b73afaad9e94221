/*
 * Rebuilds the owner's toggle group from scratch on each refresh. It picks a layout according to
 * the status.
 */
package unnamed;

final class PanelRefresher implements Refreshable2 {
	private PortComponentPanel owner;

	/**
	 * @param owner
	 */
	PanelRefresher(PortComponentPanel owner) {
		this.owner = owner;
	}

	public final void refresh() {
		owner.toggleGroup.removeAll();
		// Dropping old subscriptions before adding a new view keeps the replaced components from
		// being refreshed.
		owner.subscriptions.unsubscribeAll();
		if (owner.status.isPending()) {
			// A pending status shows the full component grid in the centre and returns early.
			owner.toggleGroup.add(owner.buildComponentGrid().buildView(), "Center");
			return;
		}
		// otherwise show a compact slot panel
		owner.toggleGroup.add(new SlotPanel(TerminalType.COMPACT).buildView(), "South");
	}
}
