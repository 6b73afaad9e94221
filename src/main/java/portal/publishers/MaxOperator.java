package portal.publishers;

import unnamed.OperandsOperation;

/**
 * Computes the maximum of the values of two or more operands
 */
public final class MaxOperator extends OperandsOperation implements Operation2 {

    public MaxOperator(ValueCell[] operands) {
        super(operands);
    }

    public final Object compute(ValueCell[] input) {
        // With assertions off, an empty input fails on input[0].
        assert input.length > 0;

        final Comparable start = (Comparable) input[0].getValue();
        Comparable result = start;
        for (int i = 1; i < input.length; i++) {
            final Comparable candidate = (Comparable) input[i].getValue();
            // On ties the earlier operand wins; a null candidate reaches compareTo and most
            // Comparables throw on it.
            if (result.compareTo(candidate) < 0) {
                result = candidate;
            }
        }
        return result;
    }

    /**
     * compute under the name some callers use.
     */
    public final Object evaluate(ValueCell[] input) {
        return compute(input);
    }

    /**
     * of under the name some callers use.
     */
    public static ValueCell max(ValueCell op1, ValueCell op2) {
        return of(op1, op2);
    }

    public static ValueCell of(ValueCell op1, ValueCell op2) {
        final ValueCell[] bos = new ValueCell[] { op1, op2 };
        return OperationNode.of(new MaxOperator(bos), bos);
    }
}
