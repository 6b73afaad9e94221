/*
 * Sorts Integers in descending order by comparing the second argument to the first. Both
 * constructors ignore their argument, and non-Integer values fail the cast.
 */
package unnamed;

import java.util.Comparator;

final class ReverseIntegerComparator implements Comparator {

    ReverseIntegerComparator(ObjectDefinitions objectDefinitions) {
    }

    ReverseIntegerComparator(ModuleCircuitTable moduleCircuitTable) {
    }

    public final int compare(final Object o1, final Object o2) {
        final Integer first = (Integer) o1;
        return ((Integer) o2).compareTo(first);
    }
}
