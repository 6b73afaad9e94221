/*
 * On a click, shows and activates the owner's content view, publishes a false display flag, sets
 * its publisher to one, and starts a 2000 ms Swing timer that runs CloseDialogListener just once,
 * since repeats are off.
 */
package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

import unnamed.Decimal;
import unnamed.DisplayFlags;

final class ShowPopupListener implements ActionListener {

	private ActionButton owner;

	ShowPopupListener(ActionButton b) {
		this.owner = b;
	}

	public final void actionPerformed(ActionEvent e) {
		owner.contentView.setActive(true);
		owner.contentView.getComponent().setVisible(true);
		owner.enabledPublisher.publish(DisplayFlags.box(false));
		owner.publisher.setValue(Decimal.ONE);

		Timer closeTimer = new Timer(2000, new CloseDialogListener(owner));
		closeTimer.setRepeats(false);
		closeTimer.start();
	}
}
