package wmt.common.app;

/**
 * A capability of the session that gates parts of the views.
 * Instances are singletons (for use with ==).
 */
public final class Capability {
    private final String name;

    private Capability(final String name) {
        this.name = name;
    }

    public final String toString() {
        return name;
    }

    /**
     * Access to the TODC rows of the connection grid.
     */
    public static final Capability TODC_ACCESS = new Capability("TODC_ACCESS");
}
