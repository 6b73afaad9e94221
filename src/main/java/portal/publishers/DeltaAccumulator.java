package portal.publishers;

import unnamed.Decimal;
import unnamed.Refreshable2;

/**
 * Publishes the change of a numeric source since a remembered start value
 */
public final class DeltaAccumulator implements ValueCell {
    private final CompositePublisher2 publisher = new CompositePublisher2();

    private ValueCell source;

    /**
     * Remembers the start value
     */
    private Decimal previous;

    private boolean active;

    private boolean initial = true;

    private Refreshable2 listener = new ReloadListener(this);

    public DeltaAccumulator() {
    }

    public DeltaAccumulator(ValueCell source) {
        setSource(source);
    }

    public final void setSource(ValueCell mp) {
        this.source = mp;
        // Rebinding means only the new source drives ReloadListener updates.
        publisher.bind(new ValueCell[] { source }, listener);
    }

    public final void update() {
        if (!active) return;
        if (!source.isSettled()) {
            // While the source is unsettled, the published value is dropped instead of left stale.
            publisher.clearValue(); // we discard the value
            return;
        }

        // The first settled value becomes the start point, so the first delta is zero.
        if (previous == null) previous = (Decimal) source.getValue();
        applyDelta();
    }

    /**
     * Take the current source value as the new start value
     */
    public final void refreshDelta() {
        // A refresh is forced only when the start was reset by a negative delta since the last
        // refreshDelta.
        final boolean refreshRequired = initial != true;
        initial = true;

        if (active) {
            final Decimal position = (Decimal) source.getValue();
            previous = position;

            final boolean rechecked = applyDelta();
            if (refreshRequired && !rechecked) publisher.refresh();
            return;
        } else {
            previous = null;
        }

        // While inactive, the start is forgotten and subscribers see an empty value.
        publisher.clearValue(); // invalid because disabled
        publisher.refresh(); // invalidated because disabled
    }

    /**
     * Publish the difference to the start value, restarting when it would be negative
     * @return whether the published value changed
     */
    private boolean applyDelta() {
        // An unsettled source counts as zero, which gives a negative delta and a restart.
        final Decimal current = source.isSettled() ? (Decimal) source.getValue() : Decimal.ZERO;
        Decimal delta = current.subtract(previous);

        // A value that falls below the start restarts the count: start 10 and source 4 give a new
        // start of 4 and a delta of 0.
        if (delta.compareTo(Decimal.ZERO) < 0) {
            previous = (Decimal) source.getValue();
            delta = ((Decimal) source.getValue()).subtract(previous);
            initial = false;
        }

        return publisher.setValue(delta);
    }

    public final Decimal current() {
        return (Decimal) publisher.getValue();
    }

    public final boolean isSettled() {
        return publisher.isSettled();
    }

    public final boolean isPending() {
        // Not supported; callers must not ask a DeltaAccumulator whether it is pending.
        throw new UnsupportedOperationException();
    }

    public final MessageBundle getStatus() {
        return publisher.getStatus();
    }

    public final void subscribe(Refreshable2 caller) {
        publisher.subscribe(caller);
    }

    public final void unsubscribe(Refreshable2 caller) {
        publisher.unsubscribe(caller);
    }

    public final boolean isReady() {
        return publisher.isReady();
    }

    /**
     * Stop tracking the source
     */
    public final void deactivate() {
        active = false;
    }

	/**
	 * Start tracking the source
	 */
	public final void activate() {
        // refreshDelta runs before active is set, so on first activation it clears and refreshes
        // rather than recording a start.
        final boolean already = hasDelta();
        if (!already) refreshDelta();
        active = true;

        if (publisher.isReady() && source.isSettled()) {
            update();
        }
	}

    /**
     * Start counting again from the current source value.
     */
    public final void reset() {
        refreshDelta();
    }

    public final void prepare() {
        refreshDelta();
    }

    public final void start() {
        activate();
    }

    /**
     * deactivate, reset and setSource under the names the lifecycle callers use.
     */
    public final void flush() {
        deactivate();
    }

    public final void clear() {
        reset();
    }

    public final void add(ValueCell mp) {
        setSource(mp);
    }

    public final boolean isStarted() {
        return isActive();
    }

    public final boolean isInitial() {
        return initial;
    }

    public final String toString() {
        final Decimal v;
        return (v = current()) != null ? v.toString() : null;
    }

    /**
     * @return whether a delta value is present
     */
    public final boolean hasDelta() {
        final boolean result;
        result = (publisher.peekValue() != null);
        return result;
    }

    public final boolean isActive() {
        return active;
    }

    public final boolean setValue(Object value) {
        throw new UnsupportedOperationException();
    }

    public final Object getValue() {
        return current();
    }
}
