/*
 * On focus loss, runs the owner's callback only when the owner is dirty and a callback is set;
 * gaining focus does nothing.
 */
package portal.ui.widgets;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class FocusLostListener implements FocusListener {
	
	private NumberFieldWidget owner;

	FocusLostListener(NumberFieldWidget w) {
		this.owner = w;
	}
	
	public final void focusLost(FocusEvent event) {
		if (owner.dirty && owner.callback != null) {
			owner.callback.refresh();
		}
	}

	public final void focusGained(FocusEvent event) {
	}
}
