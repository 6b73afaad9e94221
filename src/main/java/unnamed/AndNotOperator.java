/*
 * Computes left AND NOT right from two cells that hold Boolean values, reading both cells again on
 * each operate call.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class AndNotOperator implements Operation2 {
	private ValueCell left;
	private ValueCell right;

	AndNotOperator(GuardedSelector selector, ValueCell left, ValueCell right) {
		this.left = left;
		this.right = right;
	}

	public final Object operate() {
		AndNotOperator self = this;
		// A cell with no Boolean value throws here; true with false yields true, and any other
		// pair yields false.
		boolean leftValue = ((Boolean) this.left.getValue()).booleanValue();
		boolean rightValue = ((Boolean) self.right.getValue()).booleanValue();
		return DisplayFlags.box(leftValue && !rightValue);
	}
}
