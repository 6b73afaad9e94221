package unnamed;

import javax.swing.JFrame;

/**
 * Progress dialog for a send started from a context menu entry; its close action does nothing
 * further, since the listeners on the send policy do the work.
 */
final class BlankDialog extends SendMessageDialog {

	BlankDialog(ExtraItemListener owner, JFrame frame, boolean allowSend) {
		super(frame, allowSend);
	}

	/**
	 * @see unnamed.SendMessageDialog#onClose()
	 */
	public final void onClose() {
	}
}
