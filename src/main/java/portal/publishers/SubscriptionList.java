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

    /**
     * The owner is subscribed to the children only on the first listener, so children see at most
     * one subscription.
     */
    public final void subscribe(final Refreshable2 k) {
        final Refreshable2 k2 = k;
        int i = 0;
        final SubscriptionList be1 = this;
        if (!be1.isReady()) {
            final SubscriptionList be2 = be1;
            for (final Subscribable en1 : (List<Subscribable>) be1.children) {
                final Subscribable en2;
                (en2 = en1).subscribe(be2.owner);
            }
        }
        // Every listener is stored under key 0.
        be1.listeners.put(i, k2);
    }

    /**
     * Removes the listener first, so the owner is unsubscribed from the children only when the
     * last listener has left.
     */
    public final void unsubscribe(final Refreshable2 k) {
        this.listeners.removeValue(k);
        if (!this.isReady()) {
            final SubscriptionList be1 = this;
            for (final Subscribable en1 : (List<Subscribable>) this.children) {
                final Subscribable en2;
                (en2 = en1).unsubscribe(be1.owner);
            }
        }
    }

    public final boolean isReady() {
        if (this.listeners.size() != 0) {
            return true;
        }
        return false;
    }

    /**
     * A child added while listeners exist is subscribed at once, so it matches the children
     * already present.
     */
    public final void addChild(final Subscribable en1) {
        if (this.isReady()) {
            en1.subscribe(this.owner);
        }
        this.children.add(en1);
    }

    public final void reset() {
        this.listeners.forEachValue(new ActionInvoker());
    }

    public final void removeChild(final Subscribable en2) {
        // The owner is unsubscribed even when no listener is registered.
        en2.unsubscribe(this.owner);
        this.children.remove(en2);
    }
}
