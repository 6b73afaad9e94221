/*
 * subscribe, unsubscribe and addChild check isReady to decide whether the owner callback must be
 * attached to or detached from the children. removeChild always detaches it, and reset walks the
 * listener multimap with an ActionInvoker.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionInvoker;
import unnamed.Refreshable2;
import unnamed.SortedMultiMap;

/**
 * Keeps a set of listeners and a list of child subscribables. The owner callback is subscribed to the children
 * only while at least one listener is registered; {@link #reset()} notifies all listeners.
 */
public final class SubscriptionList implements Subscribable {
    private SortedMultiMap listeners;
    private final Refreshable2 owner;
    private List children;

    public SubscriptionList(final Refreshable2 owner) {
        this.listeners = new SortedMultiMap();
        this.children = new ArrayList();
        this.owner = owner;
    }

    public final void subscribe(final Refreshable2 listener) {
        // Every listener is stored under key 0 of the multimap.
        int i = 0;
        // The readiness test runs before the listener is added, so only the first listener
        // attaches the owner to the children.
        if (!this.isReady()) {
            for (final Subscribable child : (List<Subscribable>) this.children) {
                child.subscribe(this.owner);
            }
        }
        this.listeners.put(i, listener);
    }

    public final void unsubscribe(final Refreshable2 listener) {
        this.listeners.removeValue(listener);
        // Checked after removal, so the owner is detached once no listener remains; while
        // listeners are left, the children stay attached.
        if (!this.isReady()) {
            for (final Subscribable child : (List<Subscribable>) this.children) {
                child.unsubscribe(this.owner);
            }
        }
    }

    public final boolean isReady() {
        if (this.listeners.size() != 0) {
            return true;
        }
        return false;
    }

    public final void addChild(final Subscribable child) {
        if (this.isReady()) {
            // A child added while listeners exist is attached immediately so that it matches the
            // other children.
            child.subscribe(this.owner);
        }
        this.children.add(child);
    }

    public final void reset() {
        this.listeners.forEachValue(new ActionInvoker());
    }

    public final void removeChild(final Subscribable child) {
        // Detaches the owner whatever the listener count, then drops the child.
        child.unsubscribe(this.owner);
        this.children.remove(child);
    }
}
