/*
 * Ties a password field to focus: gaining focus calls lockInput on it, and losing focus calls
 * restoreState.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class FocusHandler4 implements FocusListener {

	private LimitedPasswordField target;

	FocusHandler4(LimitedPasswordField field) {
		target = field;
	}

	public final void focusGained(FocusEvent event) {
		target.lockInput();
	}

	public final void focusLost(FocusEvent event) {
		target.restoreState();
	}

}
