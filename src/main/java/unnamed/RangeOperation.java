/*
 * Builds an IntegerRange from two Decimal cells, using the shared NONE range when both are zero.
 * For example, 0 and 0 give NONE, while 0 and 5 give new IntegerRange(0, 5). Both cells must hold
 * Decimals.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class RangeOperation implements Operation2 {
	private ValueCell first;
	private ValueCell second;

	RangeOperation(ValueCell first, ValueCell second) {
		this.first = first;
		this.second = second;
	}

	public final Object operate() {

		if (((Decimal) this.first.getValue())
				.intValue() == 0
				&& ((Decimal) this.second
						.getValue()).intValue() == 0) {
			return IntegerRange.NONE;
		} else {
			return new IntegerRange(
					((Decimal) this.first
							.getValue()).intValue(),
					((Decimal) this.second
							.getValue()).intValue());
		}
	}
}
