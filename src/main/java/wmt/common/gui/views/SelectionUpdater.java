package wmt.common.gui.views;

import unnamed.Refreshable2;

/**
 * When the table of the panel's publisher changes, the panel is refreshed from the model.
 */
final class SelectionUpdater implements Refreshable2 {
	private ActivationPanel panel;

	SelectionUpdater(ActivationPanel panel) {
		this.panel = panel;
	}

	public final void refresh() {
		panel.refresh();
	}
}
