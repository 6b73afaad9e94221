/*
 * Resolves a host name to an InetAddress on the first getAddress call and caches the result,
 * including null after a failed lookup.
 */
package wmt.common.app;

import java.net.InetAddress;
import java.net.UnknownHostException;

final class LazyHostAddress {
    /**
     * The resolver argument is not stored.
     */
    public LazyHostAddress(AddressResolver resolver, String hostName) {
        this.hostName = hostName;
    }

    private final Object lock = new Object();
    private final String hostName;

    private boolean resolved;
    private InetAddress address;

    public final InetAddress getAddress() {
        // The lock lets only one caller perform the lookup; later calls return the cached value
        // without retrying.
        synchronized (lock) {
            if (!this.resolved) {
                try {
                    this.address = InetAddress.getByName(this.hostName);
                } catch (UnknownHostException e) {
                }
                this.resolved = true;
            }
        }
        return this.address;
    }
}
