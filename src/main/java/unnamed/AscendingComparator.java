/*
 * Comparator that can also report and change whether it sorts in ascending order.
 */
package unnamed;

import java.util.Comparator;

public interface AscendingComparator
        extends Comparator
{
    boolean isAscending();

    /**
     * Returns an AscendingComparator, so calls can be chained.
     */
    AscendingComparator setAscending(boolean ascending);
}
