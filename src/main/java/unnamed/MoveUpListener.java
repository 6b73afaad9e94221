package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MoveUpListener implements ActionListener
{
	private AlarmCircuitPanel owner;

	MoveUpListener(final AlarmCircuitPanel owner_)
	{
		owner = owner_;
	}

	public final void actionPerformed(final ActionEvent event_)
	{
		// Returns early when the button is disabled.
		if (!owner.moveUpButton.isEnabled())
			return;
		owner.table.stopEditing();
		final int row = owner.table.getTable().getSelectedRow();
		// bogus if nothing selected or already at top of list
		if (row <= 0)
			return;
		// bogus if past the end of the list
		if (row >= owner.currentTable.size2())
			return;

		// Swaps with the row above; row 0 was already rejected.
		ModuleCircuitTable.swapAdjacentRows(
			owner.currentTable, row, row - 1);
		// the moved row is now at row - 1 --> select it there
		owner.table.getTable().getSelectionModel().addSelectionInterval(row - 1, row - 1);
	}
}
