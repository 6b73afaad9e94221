package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Boxes whether the operand is strictly greater than a fixed threshold; a null operand value
 * throws.
 */
final class GreaterThanConstantOperator implements Operation2 {

	private ValueCell left;
	private Comparable threshold;

    GreaterThanConstantOperator(ValueCell bo1, Comparable comparable) {
        this.left = bo1;
        this.threshold = comparable;
    }

	public final Object operate() {
		return DisplayFlags.box((((Comparable)this.left.getValue()).compareTo(this.threshold) > 0));
	}
}
