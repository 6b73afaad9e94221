package wmt.common.gui.views;

import unnamed.Refreshable2;

/**
 * When the exchange monitor's enabled state changes, the start and stop buttons are worked out
 * again.
 */
final class ReloadAction implements Refreshable2 {
	private ActivationPanel panel;
	private ActivationDialog dialog;

	ReloadAction(ActivationPanel panel, ActivationDialog dialog) {
		this.panel = panel;
		this.dialog = dialog;
	}

	public final void refresh() {
		// The buttons are read from the loading model, which is not there before the first model
		// change.
		if (dialog.model2 == null) {
			return;
		}
		panel.updateStartButton();
		panel.updateStopButton();
	}
}
