/*
 * Returns the right cell's text when the left cell equals KEY_G, otherwise a new OptionalText
 * built from true and an empty string.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class ConditionalResultOperator2 implements Operation2 {

	private ValueCell leftSource, rightSource;

	ConditionalResultOperator2(ValueCell left, ValueCell right) {
		leftSource = left;
		rightSource = right;
	}

	public final Object operate() {
		// equals is called on KEY_G, so a null left value takes the fallback.
		return
				PortAllocationModel.KEY_G.equals(leftSource.getValue()) ?
				(OptionalText) rightSource.getValue() :
				new OptionalText(true, "");
	}

}
