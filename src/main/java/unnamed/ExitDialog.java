package unnamed;

import javax.swing.JFrame;

/**
 * Message dialog whose close action cancels the pending commit on the app.
 */
final class ExitDialog extends SendMessageDialog {
	/**
	 * Local reference to app instance
	 */
	private GuiManager app;

	/**
	 * @param app2
	 * @param frame1
	 */
	ExitDialog(GuiManager app2, JFrame frame1) {
		super(frame1);
		app = app2;
	}

	/**
	 * @see unnamed.SendMessageDialog#onClose()
	 */
	public final void onClose() {
		app.cancelCommit();
	}
}
