package unnamed;

import java.util.Collection;
import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Operation whose result is the left list with the elements of the right collection taken out.
 */
final class ListSubtractOperator implements Operation2 {
    private ValueCell left;
    private ValueCell right;

    ListSubtractOperator(ValueCell leftCell, ValueCell rightCell) {
        left = leftCell;
        right = rightCell;
    }

    public final Object operate() {
        // The left value must be a list and the right value any collection.
        return PublisherOps.subtract((List) left.getValue(), (Collection) right.getValue());
    }
}
