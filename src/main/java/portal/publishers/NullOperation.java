package portal.publishers;

/**
 * An operation with no operands: its value is null and a value pushed back is dropped.
 */
final class NullOperation implements Operation {

    NullOperation() {
    }

    public final Stateful[] getOperands() {
        return new Stateful[0];
    }

    public final Object operate() {
        return null;
    }

    public final void inverse(Object value) {
    }
}
