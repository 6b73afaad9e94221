/*
 * A reversible operation over two cells: reading gives the left cell's value, and writing a value
 * back sets the left cell. Writing also sets a fixed value on the right cell when the written
 * value equals a chosen trigger value.
 */
package portal.publishers;

final class EqualityInverseOperator implements Operation {
    private ValueCell left;
    private ValueCell right;
    private Object leftValue;
    private Object rightValue;

    EqualityInverseOperator(ValueCell left, ValueCell right, Object leftValue, Object rightValue) {
        this.left = left;
        this.right = right;
        this.leftValue = leftValue;
        this.rightValue = rightValue;
    }

    public final Stateful[] getOperands() {
        return new Stateful[]{this.left, this.right};
    }

    public final Object operate() {
        return this.left.getValue();
    }

    /**
     * The value must be non-null, because equals is called on it. For example, with leftValue "A"
     * and rightValue 0, writing "A" sets left to "A" and right to 0, while writing "B" changes
     * only left.
     */
    public final void inverse(Object value) {
        this.left.setValue(value);
        if (value.equals(this.leftValue)) {
            this.right.setValue(this.rightValue);
        }

    }
}
