/*
 * Button action that ends any cell edit, takes the selected row indices and hands them to a
 * SelectionTask that runs later through the publisher transaction manager.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectedRowsListener implements ActionListener
{
	final AlarmCircuitPanel owner;

	SelectedRowsListener(final AlarmCircuitPanel owner_)
	{
		owner = owner_;
	}

	public final void actionPerformed(final ActionEvent event_)
	{
		owner.table.stopEditing();
		// The indices are read now, before the deferred task runs, so it works on the selection as
		// it was at click time.
		final int[] selectedRows =
			owner.table.getTable().getSelectedRows();

		PublisherTransactionManager.runLater(new SelectionTask(this, selectedRows));
	}
}
