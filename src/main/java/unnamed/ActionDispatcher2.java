/*
 * Action listener that ignores the event and, on every action, calls checkIdleTimeout on the
 * GuiManager given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionDispatcher2 implements ActionListener {
	private GuiManager app;

	/**
	 * @param app2
	 */
	ActionDispatcher2(GuiManager app2) {
		app = app2;
	}

	/**
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent evt1) {
		app.checkIdleTimeout();
	}
}
