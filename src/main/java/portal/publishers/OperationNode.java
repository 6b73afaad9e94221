package portal.publishers;

import unnamed.DescribedNode;
import unnamed.Refreshable2;

/**
 * Publishes the result of an operation over its sources. The operation is run again whenever a
 * source changes; while any source is unsettled, or the operation gives null, the node holds no
 * value. Writing the node passes the value to the inverse, when there is one.
 */
public class OperationNode implements ValueCell, ScalarPublisher, DescribedNode {
    private final Operation2 operation;
    private final SettableOperation inverse;
    private final Stateful[] sources;
    private final CompositePublisher2 helper = new CompositePublisher2();

    public OperationNode(Operation2 operation, SettableOperation inverse, Stateful... sources) {
        this.operation = operation;
        this.inverse = inverse;
        this.sources = sources;
        helper.bind(sources, new OperationRefreshAction(this));
        // With no sources nothing ever triggers a refresh, so the value is computed once here.
        if (sources.length == 0) {
            recompute();
        }
    }

    public OperationNode(Operation2 operation, Stateful... sources) {
        this(operation, inverseOf(operation), sources);
    }

    public OperationNode(Stateful source, Operation2 operation) {
        this(operation, new Stateful[] { source });
    }

    public OperationNode(Stateful first, Stateful second, Operation2 operation) {
        this(operation, new Stateful[] { first, second });
    }

    public OperationNode(Stateful[] sources, Operation2 operation) {
        this(operation, sources);
    }

    public OperationNode(Stateful[] sources, Operation2 operation, SettableOperation inverse) {
        this(operation, inverse, sources);
    }

    /**
     * The write side of an operation: a settable operation sets, an Operation runs its inverse.
     */
    private static SettableOperation inverseOf(Operation2 operation) {
        if (operation instanceof SettableOperation) {
            return (SettableOperation) operation;
        }
        if (operation instanceof Operation) {
            return new ScalarInverseApplier(null, (Operation) operation);
        }
        return null;
    }

    public static OperationNode of(Operation2 operation, Stateful... sources) {
        return new OperationNode(operation, sources);
    }

    public static OperationNode create(Operation2 operation, Stateful... sources) {
        return new OperationNode(operation, sources);
    }

    public static OperationNode apply(Operation2 operation, Stateful... sources) {
        return new OperationNode(operation, sources);
    }

    /**
     * Gives each source as a value cell; a source that is not one is wrapped.
     */
    public static ValueCell[] toBindings(Stateful[] sources) {
        ValueCell[] cells = new ValueCell[sources.length];
        for (int i = 0; i < sources.length; i++) {
            cells[i] = PublishedTable.wrap(sources[i]);
        }
        return cells;
    }

    /**
     * Runs the operation when every source is settled, and publishes its result.
     */
    void recompute() {
        for (int i = 0; i < sources.length; i++) {
            if (!sources[i].isSettled()) {
                helper.clearValue();
                return;
            }
        }
        Object value = operation.operate();
        if (value == null) {
            helper.clearValue();
        } else if (operation instanceof ResultOperator) {
            helper.update(value, ((ResultOperator) operation).getResult());
        } else {
            helper.setValue(value);
        }
    }

    public final Object getValue() {
        return helper.peekValue();
    }

    public final boolean setValue(Object value) {
        if (inverse == null) {
            throw new UnsupportedOperationException("operation has no inverse: " + operation);
        }
        inverse.set(value);
        return true;
    }

    public final boolean isSettled() {
        return helper.isSettled();
    }

    public final boolean isPending() {
        return helper.isPending();
    }

    public final MessageBundle getStatus() {
        return helper.getStatus();
    }

    public final void subscribe(Refreshable2 listener) {
        helper.subscribe(listener);
    }

    public final void unsubscribe(Refreshable2 listener) {
        helper.unsubscribe(listener);
    }

    public final boolean isReady() {
        return helper.isReady();
    }

    /**
     * Runs the operation again now.
     */
    public final void update() {
        recompute();
    }

    public final Operation2 getOperation() {
        return operation;
    }

    public final Stateful[] getSources() {
        return sources;
    }

    public String getDescription() {
        return String.valueOf(operation);
    }

    public Object[] getChildren() {
        return sources;
    }

    public String toString() {
        return "Node(" + operation + "):" + helper;
    }
}
