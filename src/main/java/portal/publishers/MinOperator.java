package portal.publishers;

import unnamed.OperandsOperation;

public final class MinOperator extends OperandsOperation implements Operation2 {
	/**
	 * Constructor.
	 * 
	 * @param operands
	 */
	private MinOperator(ValueCell[] operands) {
		super(operands);
	}
	
	public final Object compute(ValueCell[] inputs) {
		// The operands must be non-empty; each value must be Comparable with the others and
		// non-null.
		assert inputs.length > 0;

		Comparable min = (Comparable) inputs[0].getValue();
		
		for (int i = 1; i < inputs.length; i++) {
			Comparable input = (Comparable) inputs[i].getValue();

			// Ties keep the earlier operand, e.g. values 3, 1, 1 return the first 1.
			if (min.compareTo(input) > 0) {
				min = input;
			}
		}
		
		return min;
	}

	/**
	 * Returns an instance of this operation applied to the given <code>operands</code>.
	 * 
	 * @param operands a non-empty array of operand publishers the minimal value among
	 * of which we are interested in
	 */
	public static ValueCell minOf(ValueCell... operands) {
		return new OperationNode(new MinOperator(operands), operands);
	}
}
