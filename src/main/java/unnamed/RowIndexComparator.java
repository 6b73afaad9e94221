/*
 * Comparator that orders Integer row indexes from highest to lowest, so 5 comes before 2.
 */
package unnamed;

import java.util.Comparator;

final class RowIndexComparator implements Comparator {

	RowIndexComparator(TableSelectionDialog owner) {
	}

	public final int compare(Object first, Object second) {
		Integer firstValue = (Integer)first;
		return ((Integer)second).compareTo(firstValue);
	}
}
