/*
 * Orders collections lexicographically by their elements, which must be mutually Comparable;
 * compare only casts its arguments and calls the static method.
 */
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

public final class CollectionComparator implements Comparator {
	public static int compareCollections(Collection first, Collection second) {
		int result = 0;
		Iterator firstIterator = first.iterator();
		Iterator secondIterator = second.iterator();

		while (firstIterator.hasNext() && secondIterator.hasNext()) {
			Object left = firstIterator.next();
			Object right = secondIterator.next();
			// The first unequal pair decides, so [1,5] against [1,3] returns the sign of comparing
			// 5 with 3.
			if ((result = ((Comparable) left).compareTo((Comparable) right)) != 0) {
				return result;
			}
		}

		// When the common prefix is equal, the longer collection sorts after, so [1,2] against [1]
		// gives 1.
		if (firstIterator.hasNext()) {
			return 1;
		} else {
			return secondIterator.hasNext() ? -1 : 0;
		}
	}

	public final int compare(Object first, Object second) {
		return compareCollections((Collection) first, (Collection) second);
	}
}
