package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Start button: starts the software loading only when the panel allows it and the user confirms.
 */
final class ConditionalActionListener implements ActionListener {
	private ActivationPanel panel;
	private ActivationDialog dialog;

	ConditionalActionListener(ActivationPanel panel, ActivationDialog dialog) {
		this.panel = panel;
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent e) {
		if (panel.canStart() && panel.confirmStart()) {
			dialog.model2.save();
		}
	}
}
