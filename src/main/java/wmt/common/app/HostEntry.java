package wmt.common.app;

import java.net.InetAddress;

import unnamed.Checks;

/**
 * Represents an entry for a named host
 */
public final class HostEntry {
    private final String host;
    private String description;
    private String path;
    /**
     * Caches the resolved address for the host.
     */
    private InetAddress address;

    /**
     * host must not be null. description and path may be null.
     */
    public HostEntry(String host, String description, String path) {
        Checks.requireNonNull(host);
        this.host = host;
        this.description = description;
        this.path = path;
    }

    public final void resolve(final AddressResolver resolver) {
        address = resolver.resolve(host);
    }

    public final String getHost() {
        return host;
    }

    public final String getDescription() {
        return (description == null) ? "" : description;
    }

    public final InetAddress getAddress() {
        return address;
    }

    /**
     * @return String that represents the host as well as its description for display
     */
    public final String toString() {
        // This reads the raw field, so a null description prints as the text null.
        return host + " " + description;
    }

    /**
     * Equality and hashCode use only host. Entries that differ only in description or path are
     * equal.
     */
    public final boolean equals(final Object obj) {
        if (this == obj) { return true; }
        if (obj == null || getClass() != obj.getClass()) { return false; }

        HostEntry that = (HostEntry) obj;

        if (host != null ? !host.equals(that.host) : that.host != null) { return false; }

        return true;
    }

    public final int hashCode() {
        return (host != null ? host.hashCode() : 0);
    }

    /**
     * Updates description information from a passed entry
     *
     * @param update The entry with new description information
     */
    public final void update(final HostEntry update) {
        // After update, description and path are never null.
        this.description = update.getDescription();
        this.path = (update.path == null) ? "" : update.path;
    }

    /**
     * @return true if the host has a description identifying it, false otherwise
     */
    public final boolean hasDescription() {
        // This is true even for an empty description, so it is always true after update.
        return (description == null) ? false : true;
    }
}
