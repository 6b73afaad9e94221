/*
 * A reversible operation over two cells: reading gives the left cell's value, and writing sets the
 * left cell. Writing also sets a fixed value on the right cell whenever the predicate applies to
 * the written value.
 */
package portal.publishers;

import unnamed.CollectionPredicate;

final class ReversibleOperator implements Operation {
    private ValueCell left;
    private ValueCell right;
    private CollectionPredicate predicate;
    private Object rightValue;

    ReversibleOperator(ValueCell left, ValueCell right, CollectionPredicate predicate, Object rightValue) {
        this.left = left;
        this.right = right;
        this.predicate = predicate;
        this.rightValue = rightValue;
    }

    public final Stateful[] getOperands() {
        return new Stateful[]{this.left, this.right};
    }

    public final Object operate() {
        return this.left.getValue();
    }

    /**
     * The left cell is written before the predicate is checked. For example, if the predicate
     * applies to empty collections, writing one also resets the right cell to rightValue.
     */
    public final void inverse(Object value) {
        this.left.setValue(value);
        if (this.predicate.applies(value)) {
            this.right.setValue(this.rightValue);
        }

    }
}
