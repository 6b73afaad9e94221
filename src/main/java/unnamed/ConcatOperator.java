/*
 * Operation that joins the string forms of its operand cells, in order, into one string. concat
 * wraps it in a publisher, and concatWithText adds a constant text cell as the second operand. The
 * operation cannot be inverted.
 */
package unnamed;

import portal.publishers.ConstantBinding2;
import portal.publishers.Operation;
import portal.publishers.PublisherWrapper;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

public final class ConcatOperator implements Operation {
	
	private ConcatOperator(ValueCell ... operands) {
		this.operands = operands;
	}
	
	public final Stateful[] getOperands() {
		return this.operands;
	}
	
	public static ValueCell concat(ValueCell ... cells) {
		return new PublisherWrapper(new ConcatOperator(cells));
	}
	
	public static ValueCell concatWithText(ValueCell cell, String text) {
		return concat(cell, new ConstantBinding2(text, (byte) 0));
	}
	
	public final void inverse(Object value) {
		throw new UnsupportedOperationException();
	}

	public final Object operate() {
        ConcatOperator operator = this;
		StringBuffer buffer = new StringBuffer();
		int count = (operator = this).operands.length;

		for(int index = 0; index < count; ++index) {
			ValueCell operand = operator.operands[index];
			// Each operand value must be non-null, because toString on null throws. For example,
			// the values 12 and "ms" give "12ms".
			buffer.append(operand.getValue().toString());
		}

		return buffer.toString();
	}
	
	private ValueCell[] operands;
}
