package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Produces a new CountValue with the operand's long value; the operand must hold a CountValue.
 */
final class LongCopyOperator implements Operation2 {

	private ValueCell operand;

	LongCopyOperator(ValueCell bo1) {
		this.operand = bo1;
	}

	public final Object operate() {
        return new CountValue(((CountValue)this.operand.getValue()).longValue());
	}
}
