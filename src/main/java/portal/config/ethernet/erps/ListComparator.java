package portal.config.ethernet.erps;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class ListComparator implements Comparator {

    /**
     * Compares element by element. A list that runs out first sorts after the longer one, the
     * reverse of the usual prefix order.
     */
    public static int compareLists(List list, List list1) {
        Iterator iterator = list.iterator();
        Iterator iterator1 = list1.iterator();
        for (; iterator.hasNext();) {
            if (!iterator1.hasNext()) {
                return -1;
            }
            int i;
            if ((i = ((Comparable)iterator.next()).compareTo(iterator1.next())) != 0) {
                return i;
            }
        }

        if (iterator1.hasNext()) {
            return 1;
        } else {
            return 0;
        }
    }

    public final int compare(Object first, Object second) {
        return compareLists((List) first, (List) second);
    }
}
