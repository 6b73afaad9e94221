package unnamed;

/**
 * Repaints the panel when a result arrives
 */
final class RepaintListener implements wmt.common.gui.views.ResultListener {

	public final void onResult(wmt.common.gui.views.HalfOpenRange r) {
		panel.repaint();
	}

	private SelectionPanel3 panel;

	RepaintListener(SelectionPanel3 panel) {
		this.panel = panel;
	}
}
