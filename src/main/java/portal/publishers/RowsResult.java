/*
 * Holds a read-only view of a row list together with a separate size, and compares and hashes
 * through ReflectionUtils.
 */
package portal.publishers;

import java.util.Collections;
import java.util.List;

import unnamed.NumberUtil;
import unnamed.ReflectionUtils;
import unnamed.Expression2;

public final class RowsResult implements Expression2 {
	private final List _rows;
	private final Integer _size;

	/**
	 * The size defaults to the list's current length, so three rows give 3.
	 */
	public RowsResult(final List list) {
		this(NumberUtil.boxInt(list.size()), list);
	}

	/**
	 * The size is stored as given and may differ from rows.size().
	 */
	public RowsResult(final Integer size, final List rows) {
		_size = size;
		// The view is not a copy, so later changes to the caller's list show through getRows.
		_rows = Collections.unmodifiableList(rows);
	}

	@Override
	public final boolean equals(final Object o) {
		return ReflectionUtils.reflectionEquals(this, o);
	}

	@Override
	public final int hashCode() {
		return ReflectionUtils.reflectionHashCode(this);
	}

	public final List getRows() {
		return _rows;
	}

	public final Integer sizeMaximum() {
		return _size;
	}

	public final String toString() {
		return _rows.toString();
	}
}
