/*
 * Turns a reversible Operation into a settable operation: operate reads through the operation, and
 * set applies the operation's inverse.
 */
package portal.publishers;

final class ScalarInverseApplier implements Operation2, SettableOperation {
    private Operation operator;

    ScalarInverseApplier(PublisherWrapper wrapper, Operation operator) {
        this.operator = operator;
    }

    public final Object operate() {
        return this.operator.operate();
    }

    public final void set(Object value) {
        this.operator.inverse(value);
    }
}
