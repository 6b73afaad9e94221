package wmt.common.app;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

/**
 * Performs name resolution, using a cache (a dictionary of
 * {@link LazyHostAddress}es to defer querying until a specific host is requested).
 */
public final class AddressResolver {
    private Map cache;

    public AddressResolver() {
        this.cache = new HashMap();
    }

    public final InetAddress resolve(String host) {
        // The name lookup is deferred to getAddress on the cached entry.
        return cachedLookup(host).getAddress();
    }

    /**
     * The cache holds one LazyHostAddress per host. Entries are created under the lock, so
     * concurrent callers share the same entry.
     */
    private LazyHostAddress cachedLookup(final String host) {
        synchronized (this.cache) {
            LazyHostAddress info = (LazyHostAddress) cache.get(host);
            if (info == null) {
                info = new LazyHostAddress(this, host);
                cache.put(host, info);
            }
            return info;
        }
    }
}
