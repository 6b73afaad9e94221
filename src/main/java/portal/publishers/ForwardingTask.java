package portal.publishers;

import unnamed.Refreshable2;

/**
 * Reads the publisher's value again when one of the sources it used changes.
 */
final class ForwardingTask implements Refreshable2 {
    private LazyPublisher owner;

    ForwardingTask(LazyPublisher owner) {
        this.owner = owner;
    }

    public final void refresh() {
        owner.reload();
    }
}
