package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Resume button: lets a waiting software loading go on.
 */
final class IndexedActionListener implements ActionListener {
	private ActivationPanel panel;
	private ActivationDialog dialog;

	IndexedActionListener(ActivationPanel panel, ActivationDialog dialog) {
		this.panel = panel;
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent e) {
		dialog.continueLoading();
	}
}
