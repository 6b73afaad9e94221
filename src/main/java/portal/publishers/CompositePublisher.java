/*
 * Lets several listeners share one subscription to a set of sources: a single wrapped
 * ReleaseAdapter is subscribed to every source while at least one listener is held, and is
 * unsubscribed when the last one leaves. isReady means at least one listener is held; invokeAll
 * hands each held listener to an ActionInvoker.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionInvoker;
import unnamed.PublisherTransactionManager;
import unnamed.Refreshable2;
import unnamed.SortedMultiMap;

/**
 * Collects listeners and a list of sources.  The sources are only subscribed to while this publisher has
 * listeners of its own.
 *
 * @see ActionInvoker
 */
public final class CompositePublisher implements Subscribable {
    private SortedMultiMap entries = new SortedMultiMap();
    private final Refreshable2 wrappedListener;
    private List sources = new ArrayList();

    public CompositePublisher() {
        PublisherTransactionManager.current();
        wrappedListener = PublisherTransactionManager.wrapChange(
                new ReleaseAdapter(this));
    }

    public final void subscribe(Refreshable2 listener) {
        int index = 0;
        // Checked before the listener is stored, so only the first listener subscribes the
        // sources; every listener is stored under key 0.
        if (!isReady()) {
            for (Subscribable source : (List<Subscribable>) this.sources) {
                source.subscribe(this.wrappedListener);
            }
        }
        this.entries.put(index, listener);
    }

    public final void unsubscribe(Refreshable2 k) {
        entries.removeValue(k);
        // Checked after removal, so the sources are released once no listener is left.
        if (!isReady()) {
            for (Subscribable source : (List<Subscribable>) this.sources) {
                source.unsubscribe(this.wrappedListener);
            }
        }
    }

    public final boolean isReady() {
        if (entries.size() == 0) {
            return false;
        }
        return true;
    }

    public final void addSource(Subscribable source) {
        // A source added while listeners exist is subscribed at once; otherwise the next first
        // subscribe picks it up.
        if (isReady()) {
            source.subscribe(this.wrappedListener);
        }
        sources.add(source);
    }

    public final void add(Subscribable source) {
        addSource(source);
    }

    /**
     * Invoke all actions contained within the SortedMultiMap.
     *
     * @see ActionInvoker
     */
    public final void invokeAll() {
        entries.forEachValue(new ActionInvoker());
    }
}
