/*
 * Refresh hook for an alarm circuit panel that redraws the panel's table. If the top table has a
 * selection that resolves to a row and the current table is choosable, it also submits a
 * ModelUpdateTask for that row inside a publisher transaction.
 */
package unnamed;

import portal.publishers.RowValues;

final class SendPendingAction implements Refreshable2 {
	SendPendingAction(AlarmCircuitPanel owner) {
		this(owner, (byte) 0);
	}

	private AlarmCircuitPanel owner;

	public final void refresh() {
		// Redrawing happens first and on every refresh, even when no update is sent.
		this.owner.table.refreshView();
		portal.publishers.TableRow selected;
		if (this.owner.topTablePanel.hasSelection()
				&& (selected = AlarmCircuitPanel.selectedRow(this.owner)) != null
				&& this.owner.currentTable instanceof portal.publishers.ChoosableTable) {
			// The row values and the selected index are captured now, before the task runs.
			RowValues row = new RowValues(selected.getTable(), selected.getRow());
			portal.publishers.ChoosableTable context = (portal.publishers.ChoosableTable) this.owner.currentTable;
			int selectedIndex = this.owner.topTablePanel.getSelectedIndex();
			PublisherTransactionManager.runInTransaction(new ModelUpdateTask(context, row, selectedIndex));
		}

	}

	private SendPendingAction(AlarmCircuitPanel owner, byte marker) {
		this.owner = owner;
	}
}
