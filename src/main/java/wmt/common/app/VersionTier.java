/*
 * Two foundation version constants, "1" and "2", which fromString finds by exact string and
 * compareTo orders numerically.
 */
package wmt.common.app;

/**
 * Indicates the foundation version of a product.
 */
public final class VersionTier implements Comparable {
    private VersionTier(final String version) {
        this.value = version;
    }

    private final String value;

    public final String toString() {
        return value;
    }

    /**
     * Uses identity equality, which suffices because the constructor is private and only the two
     * constants exist.
     */
    public final boolean equals(Object obj) {
        return super.equals(obj);
    }

    public static final VersionTier VERSION_ONE = new VersionTier("1");
    private static VersionTier VERSION_TWO = new VersionTier("2");
    
    private static VersionTier[] versions = {VERSION_ONE, VERSION_TWO};

    public static VersionTier fromString(final String verString) {
        for (int i = 0; i < versions.length; i++) {
            // A null argument throws NullPointerException here; an unknown string falls through to
            // null.
            if (verString.equals(versions[i].toString())) {
                return versions[i];
            }
        }
        return null;
    }

    public final int compareTo(Object o) {
        // Compares the parsed integers, so "10" would sort after "2".
        return new Integer(value).compareTo(new Integer(((VersionTier) o).value));
    }
}
