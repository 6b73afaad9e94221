package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Produces a new Decimal with the operand's long value; the operand must hold a Decimal.
 */
final class LongCopyOperator implements Operation2 {

	private ValueCell operand;

	LongCopyOperator(ValueCell bo1) {
		this.operand = bo1;
	}

	public final Object operate() {
        return new Decimal(((Decimal)this.operand.getValue()).longValue());
	}
}
