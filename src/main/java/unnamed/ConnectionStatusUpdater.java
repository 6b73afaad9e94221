package unnamed;

import java.util.Map;
import java.util.Set;

/**
 * Publishes true when any settled, valid entry in either cache has a pending key.
 */
final class ConnectionStatusUpdater implements Refreshable2
{
    private CachingPublisher source;
    
    ConnectionStatusUpdater(final CachingPublisher source) {
        this.source = source;
    }
    
    @Override
    public final void refresh() {
        this.source.publisher.setValue(DisplayFlags.box(anyConnectedActive(this.source.proxyCache) || anyConnectedActive(this.source.forwardingCache)));
    }
    
    private static boolean anyConnectedActive(final Map map) {
        boolean b = false;
        for (final portal.publishers.Stateful stateful : (Set<portal.publishers.Stateful>) map.keySet()) {
            final portal.publishers.Stateful stateful2 = (portal.publishers.Stateful)map.get(stateful);
            if (stateful2.isReady() && stateful2.isSettled()) {
                b = (b || stateful.isPending());
            }
            if (b) {
                break;
            }
        }
        return b;
    }
}
