/*
 * Multiplies the Decimal values of two or more cells from left to right, as an operation that an
 * OperationNode publishes with those cells as its sources.
 */
package portal.publishers;

import unnamed.Decimal;
import unnamed.OperandsOperation;

public final class ProductOperation extends OperandsOperation
	implements Operation2
{

	private static boolean assertionsDisabled;

	private ProductOperation(ValueCell operands[])
	{
		super(operands);
	}

	public static ValueCell product(ValueCell op1, ValueCell op2)
	{
		return OperationNode.of(new ProductOperation(new ValueCell[] {
			op1, op2
		}), op1, op2);
	}

	public static ValueCell productOf(ValueCell operands[])
	{
		return OperationNode.of(new ProductOperation(operands), operands);
	}

	/**
	 * productOf under the name some callers use.
	 */
	public static ValueCell combine(ValueCell operands[])
	{
		return productOf(operands);
	}

	public final Object compute(ValueCell operands[])
	{
		// With assertions enabled, fewer than two operands throw AssertionError; with them
		// disabled, one operand returns its own value and an empty array throws
		// ArrayIndexOutOfBoundsException.
		if(!assertionsDisabled && operands.length <= 1)
			throw new AssertionError();
		Decimal product = (Decimal)operands[0].getValue();
		for(int i = 1; i < operands.length; i++)
		{
			Decimal current = product;
			Decimal factor = (Decimal)operands[i].getValue();
			product = current.multiply(factor);
		}

		return product;
	}

	static 
	{
		assertionsDisabled = !ProductOperation.class.desiredAssertionStatus();
	}
}
