package unnamed;

import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * The index in the grid's data of the first selected row, as a Decimal; 0, the first row, while
 * no row is selected.
 */
final class SelectedIndexOperation implements Operation2 {
	private ValueCell selectedIndexes;

	/**
	 * The grid is not kept; only its selected row indexes publisher is read.
	 */
	SelectedIndexOperation(ResultGrid grid, ValueCell selectedIndexes) {
		this.selectedIndexes = selectedIndexes;
	}

	public final Object operate() {
		List indexes = (List) this.selectedIndexes.getValue();
		if (indexes == null || indexes.isEmpty()) {
			return new Decimal(0);
		}
		return new Decimal(((Integer) indexes.get(0)).intValue());
	}
}
