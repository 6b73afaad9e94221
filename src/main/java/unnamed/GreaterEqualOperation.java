package unnamed;

import portal.publishers.ConstantBinding;
import portal.publishers.Operation;
import portal.publishers.OperationNode;
import portal.publishers.PublisherWrapper;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

public final class GreaterEqualOperation implements Operation {
    private GreaterEqualOperation(ValueCell left, ValueCell right) {
        this.left = left;
        this.right = right;
    }

    /**
     * Constant operands are wrapped in ConstantBinding so they are compared like cells.
     */
    public static ValueCell atLeast(ValueCell value, Comparable constant) {
        return new PublisherWrapper(
                new GreaterEqualOperation(
                        value,
                        new ConstantBinding(constant, (byte) 0)));
    }

    public static ValueCell greaterThan(
            ValueCell value,
            Comparable constant) {
        return new OperationNode(
                new GreaterThanConstantOperator(
                        value,
                        constant),
                value);
    }

    public static ValueCell greaterThan(
            ValueCell left,
            ValueCell right) {
        return new OperationNode(
                new GreaterThanOperator(
                        left,
                        right),
                left, right);
    }

    public static ValueCell atLeast(
            ValueCell left,
            ValueCell right) {
        return new PublisherWrapper(
                new GreaterEqualOperation(
                        left,
                        right));
    }

    /**
     * Implemented as the negation of greater-or-equal against the constant.
     */
    public static ValueCell lessThan(
            ValueCell left,
            Comparable right) {
        return NegationOperator.negate(
                new PublisherWrapper(
                        new GreaterEqualOperation(
                                left,
                                new ConstantBinding(right, (byte) 0))));
    }

    public final Stateful[] getOperands() {
        return (new Stateful[] {
                left, right
        });
    }

    /**
     * A comparison result cannot be mapped back to operands.
     */
    public final void inverse(Object obj) {
        throw new UnsupportedOperationException();
    }

    /**
     * Left value must be Comparable to the right value's type; a null left value throws.
     */
    public final Object operate() {
        return DisplayFlags.box(((Comparable) left.getValue()).compareTo(right.getValue()) >= 0);
    }

    private final ValueCell left;
    private final ValueCell right;
}
