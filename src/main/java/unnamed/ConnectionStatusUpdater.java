/*
 * Publishes true when either of the source's two caches holds a pending key whose cached entry is
 * ready and settled, and false otherwise.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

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
    
    private static boolean anyConnectedActive(final Map cache) {
        // The loop stops at the first match; entries that are not both ready and settled are
        // skipped, and an empty cache gives false.
        boolean pending = false;
        for (final portal.publishers.Stateful key : (Set<portal.publishers.Stateful>) cache.keySet()) {
            final portal.publishers.Stateful entry = (portal.publishers.Stateful)cache.get(key);
            if (entry.isReady() && entry.isSettled()) {
                pending = (pending || key.isPending());
            }
            if (pending) {
                break;
            }
        }
        return pending;
    }
}
