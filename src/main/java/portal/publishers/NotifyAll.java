package portal.publishers;

import unnamed.Refreshable2;

/**
 * Tells every subscriber of the publisher that its gate changed; it tells a copy of the list, so
 * a subscriber may leave while it is told.
 */
final class NotifyAll implements Refreshable2 {
    private ChannelPublisher owner;

    NotifyAll(ChannelPublisher owner) {
        this.owner = owner;
    }

    public final void refresh() {
        Refreshable2[] listeners = (Refreshable2[]) owner.listeners.toArray(new Refreshable2[0]);
        for (int i = 0; i < listeners.length; i++) {
            listeners[i].refresh();
        }
    }
}
