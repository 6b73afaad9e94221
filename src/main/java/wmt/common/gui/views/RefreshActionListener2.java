/*
 * Dismisses the owning reset dialog whenever its action fires.
 */
package wmt.common.gui.views;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshActionListener2 implements ActionListener {
	private ResetDialog owner;
	
	
	RefreshActionListener2(ResetDialog owner, SupportPanel support) {
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent event) {
		owner.dismiss();
	}

}
