package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Publishes the grid's selected rows once the table's selection has settled.
 */
final class ColumnSelectionListener implements ListSelectionListener {

	private ResultGrid grid;

	ColumnSelectionListener(ResultGrid grid) {
		this.grid = grid;
	}

	public final void valueChanged(ListSelectionEvent e) {
		if (!e.getValueIsAdjusting()) {
			grid.updateSelectedRows();
		}
	}
}
