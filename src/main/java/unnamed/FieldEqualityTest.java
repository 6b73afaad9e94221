package unnamed;

import portal.publishers.RadioPublishedTable;
import portal.publishers.RowValues;

final class FieldEqualityTest implements MatchPredicate {
	/**
	 * Two rows match when their key columns are equal, nulls counting as equal.
	 */
	public final boolean matches(RowValues row1, RowValues row2) {
		return Checks.equalsNullSafe(row1.getValue2(RadioPublishedTable.KEY_COLUMN),
				row2.getValue2(RadioPublishedTable.KEY_COLUMN));
	}

	/**
	 * Single-row and no-argument checks always pass.
	 */
	public final boolean matches(RowValues row) {
		return true;
	}

	public final boolean matches() {
		return true;
	}
}
