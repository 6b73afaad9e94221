/*
 * Forwards every action event unchanged to the owning report list panel's onAction, so one panel
 * method handles each action this listener is attached to.
 */
package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DelegatingActionListener implements ActionListener {
	private ReportListPanel owner;
	
	
	private DelegatingActionListener(ReportListPanel owner, byte discriminator) {
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent event) {
		this.owner.onAction(event);
	}

	DelegatingActionListener(ReportListPanel owner) {
		this(owner, (byte) 0);
	}
}
