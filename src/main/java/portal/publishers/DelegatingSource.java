package portal.publishers;

import unnamed.Refreshable2;

/**
 * Base source that forwards state and subscriptions to an inner source.
 */
public abstract class DelegatingSource implements Stateful
{
    private final Stateful inner;

    public DelegatingSource(final Stateful inner) {
        this.inner = inner;
    }

    @Override
    public final boolean isSettled() {
        return this.inner.isSettled();
    }

    @Override
    public final boolean isPending() {
        return this.inner.isPending();
    }

    @Override
    public final MessageBundle getStatus() {
        // The status is filtered through a NotSyncPredicate for this source.
        return this.inner.getStatus().filter(new NotSyncPredicate(this));
    }

    @Override
    public final void subscribe(final Refreshable2 r) {
        this.inner.subscribe(r);
    }

    @Override
    public final void unsubscribe(final Refreshable2 r) {
        this.inner.unsubscribe(r);
    }

    @Override
    public final boolean isReady() {
        return this.inner.isReady();
    }
}
