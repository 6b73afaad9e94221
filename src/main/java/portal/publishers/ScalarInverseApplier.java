package portal.publishers;

/**
 * Settable operation that applies a value by running the operator's inverse.
 */
final class ScalarInverseApplier implements SettableOperation {
    private Operator operator;

    ScalarInverseApplier(PublisherWrapper wrapper, Operator operator) {
        this.operator = operator;
    }

    public final void set(Object value) {
        this.operator.inverse(value);
    }
}
