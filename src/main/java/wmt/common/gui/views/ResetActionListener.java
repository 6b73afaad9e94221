package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes the action to the dialog's static accessor, which starts the reset.
 */
final class ResetActionListener implements ActionListener {
	private ResetDialog owner;
	
	
	ResetActionListener(ResetDialog owner, SupportPanel support) {
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent event) {
		ResetDialog.updateState(owner);
	}

}
