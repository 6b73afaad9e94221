/*
 * Wraps an Operation2 and forwards operate to it. set is passed on only when the target is
 * settable; otherwise it does nothing.
 */
package portal.publishers;

final class ForwardingOperation implements Operation2, SettableOperation {
    private final Operation2 operation;

    private ForwardingOperation(Operation2 target) {
        operation = target;
    }

    @Override
    public final Object operate() {
        return operation.operate();
    }

    @Override
    public final void set(Object key) {
        if (operation instanceof SettableOperation) {
            ((SettableOperation) operation).set(key);
        }
    }

    ForwardingOperation(ValueCell[] cells, Operation2 target) {
        this(target);
    }
}
