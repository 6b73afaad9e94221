/*
 * Forwards each action event to the confirm dialog's onConfirm and ignores the event object
 * itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionCallListener implements ActionListener {
	private ConfirmDialog2 target;

	ActionCallListener(ConfirmDialog2 confirmDialog) {
		super();
		this.target = confirmDialog;
	}

	public final void actionPerformed(ActionEvent e) {
		target.onConfirm();
	}
}
