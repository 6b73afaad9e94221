/*
 * Produces a ValueReason for a check: false when the left cell's Decimal is zero. It is true, with
 * sourceKey's display name followed by the missing-value text, when the right cell's Decimal
 * equals expectedLength's count, and false otherwise.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import syviza.definition.ObjectDef;

final class CompareOperation implements Operation2
{
	private ValueCell leftOperand;
	private ValueCell rightOperand;
	private ShelfSlot expectedLength;
	private ObjectDef sourceKey;

	CompareOperation(final ValueCell leftOperand, final ValueCell rightOperand, final ShelfSlot expectedLength, final ObjectDef sourceKey)
	{
		this.leftOperand = leftOperand;
		this.rightOperand = rightOperand;
		this.expectedLength = expectedLength;
		this.sourceKey = sourceKey;
	}

	public final Object operate()
	{
		Object result;
		// The left operand is tested first, so a zero there gives false even when the right value
		// matches the count.
		if (((Decimal) this.leftOperand.getValue()).intValue() == 0)
			result = new ValueReason(false, null);

		else if (((Decimal) this.rightOperand.getValue()).intValue() == this.expectedLength.getCount())
			result = new ValueReason(true, new StringBuffer().append(ConflictMap.getDisplayName(this.sourceKey)).append(Strings.MISSING_VALUE.format(new String[0])).toString());

		else
			result = new ValueReason(false, null);
		return result;
	}
}
