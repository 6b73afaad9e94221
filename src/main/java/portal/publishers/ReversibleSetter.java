package portal.publishers;

/**
 * Writes a value by running a reversible operation's inverse.
 */
final class ReversibleSetter implements Operation2, SettableOperation {
    private final ReversibleOperation operation;

    ReversibleSetter(ReversibleOperation operation) {
        this.operation = operation;
    }

    public final Object operate() {
        return operation.operate();
    }

    public final void set(Object value) {
        operation.inverse(value);
    }
}
