package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Starts the reset of the dialog's module in the chosen mode.
 */
final class ResetActionListener implements ActionListener {
	private ResetDialog owner;
	
	
	ResetActionListener(ResetDialog owner, SupportPanel support) {
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent event) {
		owner.beginReset();
	}

}
