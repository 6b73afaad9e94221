package portal.publishers;

import unnamed.Refreshable2;

/**
 * Tells the subscribers of the combined source that one of its sources changed, once all of them
 * are settled.
 */
final class ConditionalFlushTask implements Refreshable2 {
    private CompositeSource owner;

    ConditionalFlushTask(CompositeSource owner) {
        this.owner = owner;
    }

    public final void refresh() {
        if (owner.isSettled()) {
            owner.sequence.flush();
        }
    }
}
