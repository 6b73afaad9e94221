package portal.publishers;

import unnamed.DescribedNode;
import unnamed.Messages;
import unnamed.Refreshable2;

/**
 * Provides default handling for constrained values
 */
public final class ConstrainedAdaptor implements ValueCell, DescribedNode {
    /**
     * Status required by the constraint, 0 for none
     */
    private final short constraintStatus;
    final ValueCell delegate;
    /**
     * Default value used while the constraint holds
     */
    final Object fallbackValue;
    final CompositePublisher2 publisher;

    public ConstrainedAdaptor(ValueCell delegate, Object fallbackValue) {
        this(delegate, (short) 0, fallbackValue);
    }

    /**
     * @param delegate wraps another cell to add constraint checking
     * @param constraintStatus to be satisfied before proceeding
     * @param fallbackValue default value used while the constraint holds
     */
    public ConstrainedAdaptor(ValueCell delegate, short constraintStatus, Object fallbackValue) {
        this.delegate = delegate;
        this.constraintStatus = constraintStatus;
        this.fallbackValue = fallbackValue;
        // The ConditionalUpdater is built with this adaptor, so getValue and isSettled go through
        // that updater rather than straight to the delegate.
        publisher = new CompositePublisher2(delegate, new ConditionalUpdater(this));
    }

    /**
     * @return whether the delegate's status has entries and, if a constraint status is set, contains it
     */
    final boolean isConstraintSatisfied() {
        MessageBundle status;
        // An empty status means the constraint is not satisfied, whatever constraintStatus holds.
        if (!(status = delegate.getStatus()).hasEntries()) return false;
        // A zero constraintStatus accepts any non-empty status.
        return constraintStatus == 0 || status.hasStatus(constraintStatus);
    }

    public final Object getValue() {
        return publisher.getValue();
    }

    public final boolean setValue(Object value) {
        return delegate.setValue(value);
    }

    public final MessageBundle getStatus() {
        // While the constraint holds, the delegate's status is hidden behind an empty bundle.
        if (isConstraintSatisfied()) return MessageBundle.EMPTY;
        return delegate.getStatus();
    }

    public final boolean isSettled() {
        return publisher.isSettled();
    }

    public final boolean isPending() {
        // Always false, whatever the delegate reports.
        return false;
    }

    public final void subscribe(Refreshable2 caller) {
        publisher.subscribe(caller);
    }

    public final boolean isReady() {
        return publisher.isReady();
    }

    public final void unsubscribe(Refreshable2 caller) {
        publisher.unsubscribe(caller);
    }

    public final String toString() {
        // An unsettled delegate with status entries shows the fallback prefix and the fallback
        // value; any other state shows the delegate itself.
        return delegate.isSettled() ? delegate.toString() : delegate.getStatus().hasEntries() ?
                Messages.FALLBACK_PREFIX.format(new String[0]) + " " + fallbackValue :
                delegate.toString();
    }

    public final Object[] getChildren() {
        return new Object[] { delegate };
    }

    public final String getDescription() {
        // A settled delegate comes first, then a satisfied constraint, then passthrough.
        return delegate.isSettled() ? Messages.SETTLED_DESCRIPTION.format(new String[0])
                : (isConstraintSatisfied() ? Messages.CONSTRAINED_DESCRIPTION.format(new String[0])
                        : Messages.PASSTHROUGH_DESCRIPTION.format(new String[0]));
    }

    /**
     * Wrap a value cell
     * @param delegate a valuecell to wrap
     * @return a ValueWrapper around the argument
     */
    public static ValueCell wrap(ValueCell delegate) {
        return new ValueWrapper(delegate);
    }
}
