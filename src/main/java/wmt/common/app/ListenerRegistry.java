/*
 * Counts subscribers and keeps one CallbackRelay registered with AppPrefs only while at least one
 * exists: the subscribe that brings the size to 1 adds it, and the unsubscribe that leaves the map
 * empty removes it.
 */
package wmt.common.app;

import portal.publishers.Subscribable;

import unnamed.Refreshable2;
import unnamed.SortedMultiMap;

public final class ListenerRegistry implements Subscribable {
    SortedMultiMap listeners = new SortedMultiMap();
    private CallbackRelay listener = new CallbackRelay(this);
    final PreferenceKey key;

    public ListenerRegistry() { this((PreferenceKey)null); }

    public ListenerRegistry(PreferenceKey key) { this.key = key; }

    /**
     * Ready means at least one subscriber is stored.
     */
    public final boolean isReady() {
        return listeners.size() > 0;
    }

    public final void subscribe(Refreshable2 cmpl) {
        listeners.put(0, cmpl);
        if (listeners.size() == 1)
            AppPrefs.addWatcher(listener);
    }

    public final void unsubscribe(Refreshable2 cmpl) {
        // Removing a component that was never subscribed from an empty map still calls
        // removeWatcher.
        listeners.removeValue(cmpl);
        if (listeners.size() == 0)
            AppPrefs.removeWatcher(listener);
    }

}
