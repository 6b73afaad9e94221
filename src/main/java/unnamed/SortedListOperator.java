/*
 * Operation that returns the source collection's elements in natural order, with duplicates
 * removed, as a read-only list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.TreeSet;

final class SortedListOperator implements portal.publishers.Operation2 {
    private portal.publishers.ValueCell source;

    SortedListOperator(final portal.publishers.ValueCell source) {
        this.source = source;
    }

    @Override
	public Object operate() {
        // The TreeSet needs mutually comparable elements and drops equal ones, so [3, 1, 3]
        // becomes [1, 3].
        return Collections.unmodifiableList(new ArrayList(new TreeSet((Collection) source.getValue())));
    }
}
