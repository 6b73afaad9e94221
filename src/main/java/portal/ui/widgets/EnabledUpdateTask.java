/*
 * Sets the owner's button enabled state from ActionButton.isBoundEnabled for that owner.
 */
package portal.ui.widgets;

import unnamed.Refreshable2;

final class EnabledUpdateTask implements Refreshable2 {
	
	private ActionButton owner;

	EnabledUpdateTask(ActionButton b) {
		this.owner = b;
	}
	
	public final void refresh() {
		owner.button.setEnabled(ActionButton.isBoundEnabled(owner));
	}
}
