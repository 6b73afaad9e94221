/*
 * When its component is shown, queues a FocusRequester with invokeLater, so the password field
 * asks for focus only after the current event has been handled.
 */
package wmt.common.components;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

final class PasswordFieldShownListener extends ComponentAdapter {

	PasswordFieldShownListener(PasswordPromptDialog panel, JPasswordField passwordField) {
		this.passwordField = passwordField;
	}

	public void componentShown(ComponentEvent ev) {
		SwingUtilities.invokeLater(new FocusRequester(this));
	}
	final JPasswordField passwordField;

}
