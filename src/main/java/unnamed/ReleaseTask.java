package unnamed;

final class ReleaseTask implements Action2 {
	private FormattedComboBox worker;

	private ReleaseTask(FormattedComboBox worker2, byte b) {
		this.worker = worker2;
	}

	/**
	 * Notifies the combo box's listeners when run.
	 */
	public final void perform() {
		this.worker.notifyListeners();
	}

	ReleaseTask(FormattedComboBox worker2) {
		this(worker2, (byte) 0);
	}
}
