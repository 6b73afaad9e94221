package unnamed;

import portal.publishers.Checkable;
import portal.publishers.MutableTable;

/**
 * Row filter of a {@link ResultGrid}: the cells of a row whose restriction column holds true are
 * read only. The filter is given the (row table, column) pair.
 */
final class RestrictedRowFilter implements ObjectFilter {
	private final Checkable column;

	/**
	 * The grid is not kept; only the restriction column is read.
	 */
	RestrictedRowFilter(ResultGrid grid, Checkable column) {
		this.column = column;
	}

	public final boolean applies(Object obj) {
		MutableTable row = (MutableTable) ((Pair) obj)._x;
		return !Boolean.TRUE.equals(row.getValue2(column));
	}
}
