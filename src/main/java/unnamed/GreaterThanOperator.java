package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Boxes whether left > right. Both values must be mutually Comparable and non-null, or operate
 * throws.
 */
final class GreaterThanOperator implements Operation2 {

	private ValueCell left;
	private ValueCell right;

	GreaterThanOperator(ValueCell bo1, ValueCell bo2) {
        this.left = bo1;
        this.right = bo2;
    }

	public final Object operate() {
		return DisplayFlags.box((((Comparable)this.left.getValue()).compareTo(this.right.getValue()) > 0));
	}
}
