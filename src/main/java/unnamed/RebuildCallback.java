/*
 * Forwards each refresh to AllActiveAlarmsModel.rebuildAlarms, passing the model given at
 * construction.
 */
package unnamed;

final class RebuildCallback implements Refreshable2 {
	private AllActiveAlarmsModel owner;

	RebuildCallback(AllActiveAlarmsModel owner) {
		this.owner = owner;
	}

	@Override
	public final void refresh() {
		AllActiveAlarmsModel.rebuildAlarms(this.owner);
	}
}
