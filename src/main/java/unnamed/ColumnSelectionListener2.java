/*
 * On each selection change, selects column 4 alone in the owner's table, but only while the
 * owner's selection set has at least one entry.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class ColumnSelectionListener2 implements ListSelectionListener {
	private AlarmPanel owner;

	ColumnSelectionListener2(AlarmPanel owner) {
		this.owner = owner;
	}

	public final void valueChanged(ListSelectionEvent event) {
		if (owner.table.getSelectionSet().size() > 0) {
			owner.table.getTable().setColumnSelectionInterval(4, 4);
		}
	}
}
