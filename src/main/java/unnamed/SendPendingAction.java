package unnamed;

import portal.publishers.RowValues;

final class SendPendingAction implements Refreshable2 {
	SendPendingAction(AlarmCircuitPanel owner) {
		// Delegates to the private constructor; the byte argument only tells the two signatures
		// apart.
		this(owner, (byte) 0);
	}

	private AlarmCircuitPanel owner;

	public final void refresh() {
		// The pending state is updated on every refresh, even when nothing is sent.
		this.owner.pendingState.update();
		RowValues row;
		if (this.owner.sendState.hasSelection()
				&& (row = AlarmCircuitPanel.selectedRow(this.owner)) != null) {
			PublisherContext context = this.owner.selectionSource.getContext();
			int selectedIndex = this.owner.sendState.getSelectedIndex();
			// Sends only when there is a selection index and a selected row; the send runs inside
			// a transaction.
			PublisherTransactionManager.runInTransaction(new PendingSendTransaction(context, row, selectedIndex));
		}

	}

	private SendPendingAction(AlarmCircuitPanel owner, byte marker) {
		this.owner = owner;
	}
}
