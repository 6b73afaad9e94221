/*
 * Treats ValueCell operands as Decimals: compute adds them starting from zero, so no operands give
 * 0. set writes a total back by changing only the first operand and leaving the rest. sumOf wraps
 * a two-operand instance in an OperationNode with both cells as inputs.
 */
package unnamed;

import portal.publishers.OperationNode;
import portal.publishers.SettableOperation;
import portal.publishers.ValueCell;

public final class SumPublisher extends OperandsOperation implements SettableOperation {
    public SumPublisher(final ValueCell first, final ValueCell second) {
        super(new ValueCell[] { first, second });
    }

    public SumPublisher(final ValueCell[] array) {
        super(array);
    }

    public static ValueCell sumOf(final ValueCell first, final ValueCell second) {
        return new OperationNode(new SumPublisher(first, second), first, second);
    }

    public final Object compute(final ValueCell[] array) {
        Decimal decimal = new Decimal(0.0);
        for (int i = 0; i < array.length; ++i) {
            decimal = decimal.add((Decimal)array[i].getValue());
        }
        return decimal;
    }

    @Override
    public final void set(final Object o) {
        final Decimal decimal = (Decimal)o;
        final ValueCell[] operands = this.getOperands();
        if (operands.length > 0) {
            // the first operand takes whatever remains after the other operands
            Decimal othersSum = new Decimal(0.0);
            for (int i = 1; i < operands.length; ++i) {
                othersSum = othersSum.add((Decimal)operands[i].getValue());
            }
            operands[0].setValue(decimal.subtract(othersSum));
        }
    }
}
