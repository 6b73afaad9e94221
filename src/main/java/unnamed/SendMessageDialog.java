/*
 * Confirm dialog whose two stages are tracked by the closing flag. Freshly built, it offers a send
 * button; confirming runs the subclass's onClose once, then hides. After initDialog it becomes an
 * OK dialog with details, dismiss goes through, and confirming only hides. forceHide clears the
 * flag and hides through SafeHideTask without onClose, recording the hidden state for isHidden.
 */
package unnamed;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Dialog with send features. This dialog will be hidden, not destroyed!
 */
public abstract class SendMessageDialog extends ConfirmDialog2 {

	public SendMessageDialog(JFrame parent) {
		this(parent, true);
	}

	public SendMessageDialog(JFrame parent, boolean allowSend) {

		super(parent, Strings.dialogTitle.get(), 1);

		setMessage(Strings.message.get());

		setDetailsVisible(false);

		setButtonText(Strings.sendLabel.get(), 'S');

		setButtonEnabled(allowSend);

		closing = true;
	}

	public final void initDialog(String description, String[] details) {

		setMessage(description);

		closing = false;

		setType(2);

		setButtonText("OK", 'O');

		setButtonEnabled(true);

		setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);

		setDetails(details);

		setDetailsVisible(true);

	}

	public final void dismiss() {

		if (!closing) {
			super.dismiss();
		} else {
			System.out.println("SendMessageDialog::requestHide ");
		}
	}

	private boolean closing = false;

	/**
	 * closing is reset before onClose runs, so a second confirm only hides.
	 */
	public final synchronized void onConfirm() {
		if (closing) {
			closing = false;
			onClose();
		}

		hide();
	}

	public abstract void onClose();

	public final void cancelClose() {
		closing = false;
	}

	/**
	 * Hides the dialog without running the close action
	 */
	public final void forceHide() {
		closing = false;

		hidden = true;

		System.out.println("SendMessageDialog::safeHide ");

		SafeHideTask hideTask = new SafeHideTask(this);
		hideTask.run();
	}

	public final boolean isHidden() {
		return hidden;
	}

	private volatile boolean hidden;
}
