/*
 * Refreshes by repainting the owning measurement panel's content view.
 */
package unnamed;

final class RepaintAction implements Refreshable2 {

	private MeasurementPanel owner;
	RepaintAction(MeasurementPanel panel) {
		owner = panel;
	}
	public final void refresh() {
		owner.contentView.repaint();
	}
}
