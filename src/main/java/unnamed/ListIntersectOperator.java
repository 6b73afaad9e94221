package unnamed;

import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Operation whose result is the left list joined with the right list through concatLists.
 */
final class ListIntersectOperator implements Operation2 {
    private ValueCell left;
    private ValueCell right;

    ListIntersectOperator(ValueCell leftCell, ValueCell rightCell) {
        left = leftCell;
        right = rightCell;
    }

    public final Object operate() {
        // Both inputs must hold lists when the operation runs.
        return PublisherOps.concatLists((List) left.getValue(), (List) right.getValue());
    }
}
