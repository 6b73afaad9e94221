package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The confirm button of a ConfirmationDialog: hides the dialog, then confirms.
 */
final class ConfirmButtonListener implements ActionListener {
	private final ConfirmationDialog owner;

	ConfirmButtonListener(ConfirmationDialog owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent event) {
		owner.setVisible(false);
		owner.onConfirm2();
	}
}
