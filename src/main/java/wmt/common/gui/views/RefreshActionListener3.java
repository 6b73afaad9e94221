package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Stop button: stops the running software loading.
 */
final class RefreshActionListener3 implements ActionListener {
	private ActivationPanel panel;
	private ActivationDialog dialog;

	RefreshActionListener3(ActivationPanel panel, ActivationDialog dialog) {
		this.panel = panel;
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent e) {
		dialog.model2.reset();
	}
}
