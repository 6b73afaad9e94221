package portal.publishers;

import unnamed.DisplayFlags;
import unnamed.Refreshable2;
import unnamed.Scope;
import unnamed.FkResolver2;
import unnamed.SlotProtectionManager;

/**
 * Value cell that refreshes its source whenever a value is set and always reads false.
 */
public final class OptionalAdaptor implements ValueCell {
    private final Refreshable source;

    public static final ValueCell forResolver(Scope scope, FkResolver2 resolver, ValueCell cell) {
        // The cell argument is unused; only the scope and a ResultMapper around the resolver
        // count.
        return forScope(scope, new ResultMapper(resolver));
    }

    /**
     *
     * @param scope the scope to resolve
     * @param resolver resolves a single scope
     * @return a strategy-backed cell for a multi scope, otherwise the resolved cell
     */
    @SuppressWarnings("unchecked")
    public static final ValueCell forScope(Scope scope, FkResolver2 resolver) {
        // Multi scopes get a StrategyScalar over a PairOperation guarded by the scope's
        // SlotProtectionManager; single scopes are resolved directly.
        if (scope.isMultiScope()) {
            SlotProtectionManager manager = SlotProtectionManager.getInstance(scope);
            OperationNode node = new OperationNode(new PairOperation(manager, scope, resolver), manager);
            return new StrategyScalar(node);
        }
        return (ValueCell) resolver.resolve(scope);
    }

    /**
     * forResolver and forScope under the names their callers use.
     */
    public static final ValueCell adapt(Scope scope, FkResolver2 resolver, ValueCell cell) {
        return forResolver(scope, resolver, cell);
    }

    public static final ValueCell adaptWithoutDefault(Scope scope, FkResolver2 resolver) {
        return forScope(scope, resolver);
    }

    public OptionalAdaptor(Refreshable source) {
        this.source = source;
    }

    public final boolean isSettled() {
        return source.isSettled();
    }

    public final boolean isPending() {
        return false;
    }

    public final MessageBundle getStatus() {
        return source.getStatus();
    }

    public final void subscribe(Refreshable2 caller) {
        source.subscribe(caller);
    }

    public final void unsubscribe(Refreshable2 caller) {
        source.unsubscribe(caller);
    }

    public final boolean isReady() {
        return source.isReady();
    }

    public final boolean setValue(Object value) {
        // Any value, null included, only triggers a refresh of the source and counts as a change.
        source.refresh();
        return true;
    }

    public final Object getValue() {
        // The value always reads false, so the cell acts as a trigger and not as storage.
        return DisplayFlags.box(false);
    }
}
