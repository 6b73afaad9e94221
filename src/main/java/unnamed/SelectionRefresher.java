/*
 * List selection listener that calls the owner's updateButtons on every selection event, including
 * those sent while the selection is still being adjusted.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionRefresher implements ListSelectionListener {
	
	SelectionRefresher(TableSelectionDialog owner) {
		this.owner = owner;
	}
	
	public final void valueChanged(ListSelectionEvent event) {
		this.owner.updateButtons();
	}
	
	private TableSelectionDialog owner;
}
