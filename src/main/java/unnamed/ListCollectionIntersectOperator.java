package unnamed;

import java.util.Collection;
import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Operation whose result is the intersection of the left list with the right collection.
 */
final class ListCollectionIntersectOperator implements Operation2 {
    private ValueCell left;
    private ValueCell right;

    ListCollectionIntersectOperator(ValueCell leftCell, ValueCell rightCell) {
        left = leftCell;
        right = rightCell;
    }

    public final Object operate() {
        // The left value must be a list and the right value any collection.
        return PublisherOps.intersect((List) left.getValue(), (Collection) right.getValue());
    }
}
