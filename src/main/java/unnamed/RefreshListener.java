/*
 * Button action that ends any cell edit, then reapplies circuit groups to the panel's current
 * table using the configured connection count and the groups the table holds now.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshListener implements ActionListener
{
	private AlarmCircuitPanel owner;

	RefreshListener(final AlarmCircuitPanel owner_)
	{
		owner = owner_;
	}

	public final void actionPerformed(final ActionEvent event_)
	{
		owner.table.stopEditing();
		CircuitGrouper.applyCircuitGroups(owner.currentTable,
			owner.configView.getConnectionCount(),
			AlarmCircuitPanel.groupsOf(owner.currentTable));
	}
}
