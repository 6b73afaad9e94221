/*
 * Hidden mouse gesture that shows or hides the reset dialog's no-helpdesk checkbox.
 */
package wmt.common.gui.views;

import java.awt.event.MouseEvent;

import unnamed.ClickHandler;

import wmt.common.app.AppPrefs;

final class DebugToggleMouseListener extends ClickHandler {
	private ResetDialog owner;
	
	
	DebugToggleMouseListener(ResetDialog owner, SupportPanel support) {
		this.owner = owner;
	}
	
	public final void mouseClicked(MouseEvent event) {
		// Needs exactly a triple click with Alt, Ctrl and Shift all held. The checkbox becomes
		// visible only if AppPrefs.isSwitchEnabled returns true.
		if(event.getClickCount() == 3 && event.isAltDown() && event.isControlDown() && event.isShiftDown())
			owner.noHelpdeskCheckBox.setVisible(AppPrefs.isSwitchEnabled());
	}

}
