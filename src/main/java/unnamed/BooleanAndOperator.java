/*
 * Operation that yields the logical AND of two Boolean value cells and, on write-back, pushes the
 * given Boolean into the first cell only.
 */
package unnamed;

final class BooleanAndOperator implements portal.publishers.Operation {

    BooleanAndOperator(final portal.publishers.ValueCell observablevalue, final portal.publishers.ValueCell other) {
        left = observablevalue;
        right = other;
    }

    public final portal.publishers.Stateful[] getOperands() {
        return (new portal.publishers.Stateful[] {
            left, right
        });
    }

    public final void inverse(final Object obj) {
        final Boolean value = (Boolean)obj;
        final BooleanAndOperator operator = this;
        left.setValue(value);
    }

    /**
     * Both cells must hold non-null Booleans; any other value fails the cast or the unboxing.
     */
    public final Object operate() {
        return DisplayFlags.box(
            ((Boolean)left.getValue()).booleanValue() && 
            ((Boolean)right.getValue()).booleanValue());
    }

    private portal.publishers.ValueCell left;
    private portal.publishers.ValueCell right;
}
