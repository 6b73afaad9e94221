/*
 * Divides a published scalar by a fixed Decimal at scale 0, and its inverse multiplies a written
 * quotient back. The static helpers build an OperationNode with a FilterListOperation over two
 * cells.
 */
package portal.publishers;

import unnamed.Decimal;
import unnamed.ObjectFilter;

public class DivideOperation implements Operation {
    private PublishedTableScalar operand;
    private Decimal divisor;

    DivideOperation(PublishedTableScalar scalar, Decimal by) {
        operand = scalar;
        divisor = by;
    }

    @Override
    public final Stateful[] getOperands() {
        return new Stateful[]{operand};
    }

    @Override
    public final void inverse(Object value) {
        Decimal quotient = (Decimal) value;
        operand.setValue(quotient.multiply(divisor));
    }

    @Override
    public final Object operate() {
        // At scale 0, writing the result back can change the operand. With divisor 4, an operand
        // of 10 reads as a whole number, and writing it back gives a multiple of 4.
        return ((Decimal) operand.getValue()).divide(divisor, 0);
    }

    public DivideOperation() {
    }

    /**
     * The items of the list in the first cell that the filter in the second cell applies to.
     */
    public static ValueCell divide(ValueCell value, ValueCell divisorCell) {
        return new OperationNode(new FilterListOperation(value, divisorCell), value, divisorCell);
    }

    /**
     * divide under the name some callers use.
     */
    public static ValueCell divide2(ValueCell value, ValueCell divisorCell) {
        return divide(value, divisorCell);
    }

    public static ValueCell divideBy(ValueCell value, ObjectFilter filter) {
        // The filter is wrapped in a constant cell so it can be combined like any other operand.
        return divide(value, new ConstantBinding(filter, (byte) 0));
    }
}
