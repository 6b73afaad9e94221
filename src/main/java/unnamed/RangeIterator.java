/*
 * Walks the integers of an IntegerRange from _min to _max inclusive, or yields nothing when the
 * range is not valid. next does not consult hasNext, and remove does nothing.
 */
package unnamed;

import java.util.Iterator;

final class RangeIterator implements Iterator {
	private IntegerRange source;
	private Integer current;

	RangeIterator(IntegerRange range) {
		source = range;
		current = null;
	}

	public final boolean hasNext() {
		if (current == null) {
			return source.isValid();
		} else if (current.intValue() < source._max) {

			return true;
		} else {
			return false;
		}
	}

	public final void remove() {
	}

	public final Object next() {
		// The first call starts at _min; each later call adds one, so a range of 2 to 4 yields 2,
		// 3 and 4.
		if (current == null) {
			current = Indexes.boxInt(source._min);
		} else {
			current = Indexes.boxInt(current.intValue() + 1);
		}
		return current;
	}
}
