package portal.help;

import javax.swing.JOptionPane;

import unnamed.Strings;

/**
 * Runs on the Swing event thread, queued by showRedirectError.
 */
final class RedirectErrorTask implements Runnable {
	private String message;
	private String topic;
	private HtmlHelpSubsystem help;

	/**
	 * Creates a new executable task with the given parameters.
	 */
	RedirectErrorTask(HtmlHelpSubsystem help, String message, String topic) {
		this.help = help;
		this.message = message;
		this.topic = topic;
	}

	/**
	 * Shows the yes/no dialog and displays the manual topic if yes is chosen.
	 */
	public final void run() {
		int choice = JOptionPane.showConfirmDialog(help._mainFrame, message, Strings.CONFIRM_TITLE.get(), JOptionPane.YES_NO_OPTION);

		if (choice == JOptionPane.YES_OPTION) {
			// Goes through showManualTopic, so it is dropped while the terminal type is unknown.
			help.showManualTopic(topic);
		}
	}
}
