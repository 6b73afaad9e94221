/*
 * Merges two decimal ranges into one whose minimum and maximum are each the smaller of the two:
 * [1,5] and [2,4] give [1,4].
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class MinMergeOperation implements Operation2 {
    private ValueCell left;
    private ValueCell right;

    MinMergeOperation(final ValueCell left, final ValueCell right) {
        this.left = left;
        this.right = right;
    }

    public Object operate() {
        return new DecimalRange(((DecimalRange)left.getValue()).getMin().min(((DecimalRange)right.getValue())
                .getMin()), ((DecimalRange)left.getValue()).getMax().min(((DecimalRange)right.getValue()).getMax()));
    }
}
