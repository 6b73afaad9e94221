/*
 * Ties a ListenerBroadcaster to a lifecycle: start marks it active and stop marks it inactive,
 * with no other state kept here.
 */
package unnamed;

final class StateObserverAdapter implements Lifecycle2 {
    StateObserverAdapter(final ListenerBroadcaster observer) {
        this.observer = observer;
    }
    
    public void start() {
        ListenerBroadcaster.setActive(this.observer, true);
    }
    
    public void stop() {
        ListenerBroadcaster.setActive(this.observer, false);
    }
    
    private ListenerBroadcaster observer;
}
