package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes the change button and the mode radio buttons on to the panel.
 */
final class EventForwardListener implements ActionListener {
	private ActivationPanel panel;

	EventForwardListener(ActivationPanel panel, ActivationDialog dialog) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e) {
		panel.handleAction(e);
	}
}
