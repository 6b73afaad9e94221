package portal.publishers;

import java.util.ArrayList;
import java.util.List;

import unnamed.Refreshable2;

/**
 * The peers cached under one key: the first peer added stands for all of them, and later peers are
 * only kept in the list.
 */
public final class PeerList implements ValueCell {
    private final List peers = new ArrayList();

    public final void addPeer(ValueCell peer) {
        peers.add(peer);
    }

    private ValueCell first() {
        return (ValueCell) peers.get(0);
    }

    public final Object getValue() {
        return first().getValue();
    }

    public final boolean setValue(Object value) {
        return first().setValue(value);
    }

    public final boolean isSettled() {
        return first().isSettled();
    }

    public final boolean isPending() {
        return first().isPending();
    }

    public final MessageBundle getStatus() {
        return first().getStatus();
    }

    public final void subscribe(Refreshable2 refresher) {
        first().subscribe(refresher);
    }

    public final void unsubscribe(Refreshable2 refresher) {
        first().unsubscribe(refresher);
    }

    public final boolean isReady() {
        return first().isReady();
    }
}
