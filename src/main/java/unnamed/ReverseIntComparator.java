package unnamed;

import java.util.Comparator;

/**
 * Sorts Integers in descending order; non-Integers throw ClassCastException.
 */
final class ReverseIntComparator implements Comparator {

	ReverseIntComparator(TableSelectionDialog owner) {
	}

	public final int compare(Object first, Object second) {
		Integer firstValue = (Integer)first;
		return ((Integer)second).compareTo(firstValue);
	}
}
