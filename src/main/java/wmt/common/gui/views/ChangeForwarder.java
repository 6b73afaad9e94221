package wmt.common.gui.views;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A change of tab changes the mode: the panel's enabled state, mode and summary follow it.
 */
final class ChangeForwarder implements ChangeListener {
	private ActivationPanel panel;
	private ActivationDialog dialog;

	ChangeForwarder(ActivationPanel panel, ActivationDialog dialog) {
		this.panel = panel;
		this.dialog = dialog;
	}

	public final void stateChanged(ChangeEvent e) {
		// Nothing to apply before the loading model is there.
		if (dialog.model2 == null) {
			return;
		}
		panel.updateEnabledState();
		panel.applySelection();
		panel.updateSummary();
	}
}
