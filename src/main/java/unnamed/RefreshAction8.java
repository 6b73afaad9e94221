/*
 * Refreshes by telling the owning measurement panel to rebuild.
 */
package unnamed;

final class RefreshAction8 implements Refreshable2 {

	private MeasurementPanel owner;
	RefreshAction8(MeasurementPanel panel) {
		owner = panel;
	}
	public final void refresh() {
		owner.rebuild();
	}
}
