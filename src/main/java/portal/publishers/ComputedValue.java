package portal.publishers;

/**
 * A value held like any CompositePublisher2; given an operation, it holds the operation's result,
 * computed again whenever a source changes, and no value while a source is unsettled.
 */
public class ComputedValue extends CompositePublisher2 {
    private Operation2 operation;
    private Stateful[] sources;

    public ComputedValue() {
    }

    public ComputedValue(Operation2 operation, Stateful... sources) {
        this.operation = operation;
        this.sources = sources;
        bind(sources, new ComputedValueRefresh(this));
    }

    public static ComputedValue of(Operation2 operation, Stateful... sources) {
        return new ComputedValue(operation, sources);
    }

    final void recompute() {
        for (int i = 0; i < sources.length; i++) {
            if (!sources[i].isSettled()) {
                clearValue();
                return;
            }
        }
        setValueOrClear(operation.operate());
    }

    public final boolean isBusy() {
        return isPending();
    }
}
