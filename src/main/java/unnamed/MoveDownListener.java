package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MoveDownListener implements ActionListener
{
	private AlarmCircuitPanel owner;

	MoveDownListener(final AlarmCircuitPanel owner_)
	{
		owner = owner_;
	}

	public final void actionPerformed(final ActionEvent event_)
	{
		// Guards against a fire while disabled, for example from a key binding.
		if (!owner.moveDownButton.isEnabled())
			return;
		owner.table.stopEditing();
		final int row = owner.table.getTable().getSelectedRow();
		// bogus if nothing selected
		if (row == -1)
			return;
		// bogus if at bottom of list
		if (row + 1 >= owner.currentTable.size2())
			return;

		// addSelectionInterval adds to the current selection and does not replace it.
		ModuleCircuitTable.swapAdjacentRows(
			owner.currentTable, row, row + 1);
		// the moved row is now at row + 1 --> select it there
		owner.table.getTable().getSelectionModel().addSelectionInterval(row + 1, row + 1);
	}
}
