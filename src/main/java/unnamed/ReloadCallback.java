/*
 * Forwards each refresh to AllActiveAlarmsModel.reloadContexts, passing the model given at
 * construction.
 */
package unnamed;

final class ReloadCallback implements Refreshable2 {
	private AllActiveAlarmsModel owner;

	ReloadCallback(AllActiveAlarmsModel owner) {
		this.owner = owner;
	}

	@Override
	public final void refresh() {
		AllActiveAlarmsModel.reloadContexts(this.owner);
	}
}
