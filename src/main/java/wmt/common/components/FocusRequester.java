/*
 * Runnable that, when run, asks the listener's password field to take focus within its window.
 */
package wmt.common.components;

final class FocusRequester implements Runnable {

	FocusRequester(PasswordFieldShownListener panel) {
		this.panel = panel;
	}
 
	public void run() {
		 panel.passwordField.requestFocusInWindow();
	}
	private PasswordFieldShownListener panel;

}
