/*
 * Queues each received table-model event on the owning HeaderRowTableModel, then calls its
 * flushPendingEvents.
 */
package unnamed;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

final class TableChangeListener implements TableModelListener {
	
	TableChangeListener(HeaderRowTableModel owner) {
		_owner = owner;
	}

	public void tableChanged(TableModelEvent event) {
		_owner._pendingEvents.add(event);
		HeaderRowTableModel.flushPendingEvents(_owner);
    }

	private HeaderRowTableModel _owner;

}
