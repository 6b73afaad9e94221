package portal.publishers;

import unnamed.Refreshable2;

/**
 * Source combining several sources, with subscriptions and status going through a composite
 * publisher.
 */
public final class CompositeSource implements Stateful {
    final CompositePublisher2 sequence;
    private Stateful[] sources;

    public CompositeSource(final Stateful[] sources) {
        this.sources = sources;
        // The sequence is given a flush task bound to this source.
        this.sequence = new CompositePublisher2(sources, new ConditionalFlushTask(this));
    }

    @Override
    public final boolean isSettled() {
        // Settled only when every source is settled; an empty array counts as settled.
        for (int i = 0; i < this.sources.length; ++i) {
            if (!this.sources[i].isSettled()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isPending() {
        // Pending when any source is pending; an empty array counts as not pending.
        for (int i = 0; i < this.sources.length; ++i) {
            if (this.sources[i].isPending()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MessageBundle getStatus() {
        return this.sequence.getStatus();
    }

    @Override
    public final void subscribe(final Refreshable2 r) {
        this.sequence.subscribe(r);
    }

    @Override
    public final void unsubscribe(final Refreshable2 r) {
        this.sequence.unsubscribe(r);
    }

    @Override
    public final boolean isReady() {
        return this.sequence.isReady();
    }
}
