/*
 * Focus listener that forwards focus gain and loss to LimitedTextArea's static handlers, passing
 * the owning area so that the handlers act on that instance.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class FocusHandler3 implements FocusListener {
	private LimitedTextArea owner;

	FocusHandler3(LimitedTextArea owner) {
		this.owner = owner;
	}

	public final void focusGained(FocusEvent event) {
		LimitedTextArea.onFocusGained(this.owner);
	}

	public final void focusLost(FocusEvent event) {
		LimitedTextArea.onFocusLost(this.owner);
	}
}
