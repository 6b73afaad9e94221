package portal.publishers;

/**
 * Settable operation that applies a value by running the operator's inverse, same as its sibling.
 */
final class ScalarInverseApplierAlt implements SettableOperation {
    private Operator operator;

    ScalarInverseApplierAlt(PublisherWrapper wrapper, Operator operator) {
        this.operator = operator;
    }

    public final void set(Object value) {
        this.operator.inverse(value);
    }
}
