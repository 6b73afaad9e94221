/*
 * On refresh, once the condition is settled and the hide-silenced box is checked, takes the date
 * flag of the last row in the condition's list. It then scrolls to and selects the matching row of
 * the items table.
 */
package unnamed;

import java.util.List;

import javax.swing.JTable;

import portal.publishers.RowValues;
import portal.publishers.Table;
import portal.publishers.ValueCell;

final class TableSelectionSync implements Refreshable2 {
	private AlarmHistoryPanel owner;
	private ValueCell condition;
	private Table items;

	TableSelectionSync(AlarmHistoryPanel owner,
			ValueCell condition, Table items) {
		this.owner = owner;
		this.condition = condition;
		this.items = items;
	}

	public final void refresh() {
		if (condition.isSettled()) {
			if (owner.hideSilencedBox.isSelected() && items.size2() > 0) {
				final JTable table = owner.occurrencesTable.getTable();
				int previous = 0;

				for (Object anElem : (List) condition.getValue()) {
					final RowValues rowValues = (RowValues) anElem;
					// Only the last row's date is kept; an empty list leaves 0.
					previous = (Integer) rowValues.getValue2(EventTableBuilder.dateFlag);
				}

				int sortedRow = -1;

				// Picks the last row whose date matches; if none match, the selection is left as it is.
				for (int j = 0; j < items.size2(); j++) {
					final int date = (Integer) items.getValue(j, EventTableBuilder.dateFlag);

					if (previous == date) {
						sortedRow = j;
					}
				}

				if (sortedRow >= 0) {
					owner.occurrencesTable.scrollToRow(sortedRow);

					// The selection runs from row 0 to the matched row, not just that row.
					table.getSelectionModel().setSelectionInterval(0, sortedRow);
				}
			}
		}
	}
}
