package portal.publishers;

import unnamed.Refreshable2;
import unnamed.SortedMultiMap;

/**
 * The peer a RawRegistry keeps for one of its scalars: it counts its listeners, listens to the
 * scalar while it has any, and holds the scalar's raw value as last captured.
 */
public final class CountingObservable implements Subscribable {
    RawRegistry owner;
    private ValueCell scalar;
    final SortedMultiMap listeners = new SortedMultiMap();
    private int count;
    private Object raw;
    private final CommitTask task;

    CountingObservable(RawRegistry owner, ValueCell scalar) {
        this.owner = owner;
        this.scalar = scalar;
        this.task = new CommitTask(this);
    }

    public final void subscribe(Refreshable2 refresher) {
        listeners.put(0, refresher);
        if (count++ == 0) {
            scalar.subscribe(task);
        }
    }

    public final void unsubscribe(Refreshable2 refresher) {
        listeners.removeValue(refresher);
        if (count > 0 && --count == 0) {
            scalar.unsubscribe(task);
        }
    }

    public final boolean isReady() {
        return scalar.isReady();
    }

    /**
     * The raw value captured from the scalar.
     */
    public final Object getValue() {
        return raw;
    }

    /**
     * Captures the scalar's current value.
     */
    static void captureValue(CountingObservable peer) {
        peer.raw = peer.scalar.getValue();
    }

    /**
     * Drops the captured value.
     */
    static void dropValue(CountingObservable peer) {
        peer.raw = null;
    }
}
