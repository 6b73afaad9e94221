/*
 * Builds boolean value cells that compare two comparable operands. The core operation answers left
 * >= right through compareTo on the left value. atLeast, atMost and lessThan wrap it in a
 * PublisherWrapper, with atMost swapping the operands and lessThan negating the result. The
 * greaterThan factories instead put separate strict operators inside an OperationNode. Constants
 * become ConstantBinding cells so that both sides are cells, and the operation cannot be inverted.
 */
package unnamed;

import portal.publishers.ConstantBinding;
import portal.publishers.Operation;
import portal.publishers.OperationNode;
import portal.publishers.PublisherWrapper;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

public final class GreaterEqualOperation implements Operation {
    private GreaterEqualOperation(ValueCell left, ValueCell right) {
        this(left, right, false);
    }

    /**
     * @param checked true to give false, rather than fail, while the left cell has no value
     */
    private GreaterEqualOperation(ValueCell left, ValueCell right, boolean checked) {
        this.left = left;
        this.right = right;
        this.checked = checked;
    }

    /**
     * True when value >= constant: with constant 3, a value of 5 gives true, 3 gives true and 2
     * gives false.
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
        // Strict comparison against a constant, done by GreaterThanConstantOperator; only the
        // value cell is passed to the node as an operand.
        return new OperationNode(
                new GreaterThanConstantOperator(
                        value,
                        constant),
                value);
    }

    public static ValueCell greaterThan(
            ValueCell left,
            ValueCell right) {
        // Strict comparison of two cells; both are passed to the node as operands.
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
     * True while the value is at most the constant: the constant is at least the value.
     */
    public static ValueCell atMost(ValueCell value, Comparable constant) {
        return new PublisherWrapper(
                new GreaterEqualOperation(
                        new ConstantBinding(constant, (byte) 0),
                        value));
    }

    /**
     * The operands are swapped so the result is limit >= value, which is true when the value does
     * not exceed the limit.
     */
    public static ValueCell atMost(ValueCell value, ValueCell limit) {
        return new PublisherWrapper(
                new GreaterEqualOperation(
                        limit,
                        value));
    }

    /**
     * As atLeast, but false while the value cell has no value.
     */
    public static ValueCell atLeastChecked(ValueCell value, Comparable constant) {
        return new PublisherWrapper(
                new GreaterEqualOperation(
                        value,
                        new ConstantBinding(constant, (byte) 0),
                        true));
    }

    public static ValueCell lessThan(
            ValueCell left,
            Comparable right) {
        // Negation of value >= constant, which is value < constant: with value 3 and constant 5
        // the inner test gives false and the result is true, and equal values give false.
        return NegationOperator.negate(
                new PublisherWrapper(
                        new GreaterEqualOperation(
                                left,
                                new ConstantBinding(right, (byte) 0))));
    }

    /**
     * Left first, then right, in a new array on each call.
     */
    public final Stateful[] getOperands() {
        return (new Stateful[] {
                left, right
        });
    }

    public final void inverse(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final Object operate() {
        // In checked mode a missing left value returns false before any cast or compareTo is
        // tried.
        if (checked && !left.hasValue()) {
            return DisplayFlags.box(false);
        }
        // The left value must be Comparable and must accept the right value in compareTo; a
        // compareTo result of 0 counts as true, so equal operands pass.
        return DisplayFlags.box(((Comparable) left.getValue()).compareTo(right.getValue()) >= 0);
    }

    private final ValueCell left;
    private final ValueCell right;
    private final boolean checked;
}
