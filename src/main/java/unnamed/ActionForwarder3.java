package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * On each tick of the repeat timer, passes an action event from the button to its listeners, as a
 * click would.
 */
final class ActionForwarder3 implements ActionListener {
	private RepeatButton owner;

	ActionForwarder3(RepeatButton owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		ActionListener[] listeners = owner.getActionListeners();
		ActionEvent event = new ActionEvent(owner, ActionEvent.ACTION_PERFORMED, owner.getActionCommand(), e.getWhen(), e.getModifiers());
		for (int i = 0; i < listeners.length; i++) {
			listeners[i].actionPerformed(event);
		}
	}
}
