/*
 * Publishes a ValueReason that fails when a required value is unset while the value it depends on
 * is set. The constructor is private, so instances come only from the static factories, which wrap
 * the operation in a PublisherWrapper.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.OperationNode;
import portal.publishers.PublisherWrapper;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

public final class ConditionalCheckOperation implements Operation
{
	private final ValueCell firstOperand;
	private final ValueCell secondOperand;
	private final ValueCell thirdOperand;

	private ConditionalCheckOperation(final ValueCell firstOperand, final ValueCell secondOperand, final ValueCell thirdOperand)
	{
		this.firstOperand = firstOperand;
		this.secondOperand = secondOperand;
		this.thirdOperand = null;
	}

	public final Stateful[] getOperands()
	{
		// Null cells are filtered out, so only the supplied operands are reported as dependencies.
		return (Stateful[]) CollectionUtils.filterNonNull(new Stateful[]{firstOperand, secondOperand, thirdOperand});
	}

	/**
	 * Builds the first operand from a ValueLookupOperation over capsDescriptor and codec, and
	 * pairs it with checkDependency as the second operand.
	 */
	public static ValueCell createChecked(final TwoSlotValue codec, final EnumBase capsDescriptor, final ValueCell checkDependency)
	{
		return new PublisherWrapper(
				new ConditionalCheckOperation(
						new OperationNode(
								new ValueLookupOperation(capsDescriptor, codec),
								codec),
						checkDependency,
						(ValueCell) null));
	}

	public static ValueCell createPair(final ValueCell requiredValue, final ValueCell dependsOn)
	{
		return new PublisherWrapper(new ConditionalCheckOperation(requiredValue, dependsOn, (ValueCell) null));
	}

	/**
	 * Writes back are ignored; this operation only computes a result.
	 */
	public final void inverse(final Object value)
	{}

	public final Object operate()
	{
		Object result;
		// Example: first 0 and second 3 gives false with the dependent-error text; first 0 and
		// second 0, or first 2 with any second, gives true with no reason.
		if (((Decimal) this.firstOperand.getValue()).intValue() == 0 && ((Decimal) this.secondOperand.getValue()).intValue() != 0)
			result = new ValueReason(false, Strings.DEPENDENT_ERROR.format(new String[0]));

		else
			result = new ValueReason(true, null);

		return result;
	}
}
