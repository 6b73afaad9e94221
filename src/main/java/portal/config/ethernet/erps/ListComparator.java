/*
 * Orders lists element by element using each element's natural order; the first unequal pair
 * decides.
 */
package portal.config.ethernet.erps;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class ListComparator implements Comparator {

    public static int compareLists(List first, List second) {
        Iterator firstIt = first.iterator();
        Iterator secondIt = second.iterator();
        for (; firstIt.hasNext();) {
            if (!secondIt.hasNext()) {
                // The first list still has elements but the second is used up, so the longer list
                // sorts first: [1,2] against [1] gives -1.
                return -1;
            }
            int i;
            if ((i = ((Comparable)firstIt.next()).compareTo(secondIt.next())) != 0) {
                return i;
            }
        }

        // The mirror case: [1] against [1,2] gives 1. Lists of equal length with equal elements
        // give 0.
        if (secondIt.hasNext()) {
            return 1;
        } else {
            return 0;
        }
    }

    public final int compare(Object first, Object second) {
        return compareLists((List) first, (List) second);
    }
}
