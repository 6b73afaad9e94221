/*
 * Orders EthInterface items by ascending getIndex(), computed by subtraction. The constructor
 * argument is ignored.
 */
package unnamed;

import java.util.Comparator;

final class SortKeyComparator implements Comparator {
    public final int compare(Object item1, Object item2) {
        EthInterface inter1 = (EthInterface) item1;
        EthInterface inter2 = (EthInterface) item2;

        return inter1.getIndex() - inter2.getIndex();
    }

    SortKeyComparator(SortedInterfaceListOperation thread) {
    }
}
