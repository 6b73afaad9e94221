/*
 * On an action, tells the stored FormattedComboBox to notify its listeners.
 */
package unnamed;

final class ReleaseTask implements ActionEventListener {
	private FormattedComboBox worker;

	private ReleaseTask(FormattedComboBox worker2, byte b) {
		this.worker = worker2;
	}

	public final void onAction() {
		this.worker.notifyListeners();
	}

	ReleaseTask(FormattedComboBox worker2) {
		this(worker2, (byte) 0);
	}
}
