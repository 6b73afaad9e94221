/*
 * Enumerates six protection modes and registers them with AbstractEnum in ordinal order. Four are
 * made through subclasses and two, both and secondaryBoth, are plain instances. The base transform
 * and inverse return their argument unchanged, and appliesToAll returns true; subclasses may
 * change these.
 */
package portal.config.ethernet.erps;

import unnamed.AbstractEnum;

public class ProtectionMode extends AbstractEnum {
    public static final ProtectionMode primary;
    public static final ProtectionMode primaryOnly;
    public static final ProtectionMode secondary;
    public static final ProtectionMode both;
    public static final ProtectionMode secondaryBoth;
    public static final ProtectionMode seperate;
    private static final ProtectionMode[] VALUES;

    static {
        primary = new DefaultValueOperation("primary", 0);
        primaryOnly = new PrimaryMode("primaryOnly", 1);
        secondary = new SecondaryMode("secondary", 2);
        // Plain instances, so these two keep the identity transform and appliesToAll true.
        both = new ProtectionMode("both", 3, (byte) 0);
        secondaryBoth = new ProtectionMode("secondaryBoth", 4, (byte) 0);
        seperate = new SeperateMode("seperate", 5);
        final ProtectionMode[] values = (VALUES = new ProtectionMode[] { ProtectionMode.primary,
                ProtectionMode.primaryOnly, ProtectionMode.secondary,
                ProtectionMode.both, ProtectionMode.secondaryBoth,
                ProtectionMode.seperate, }).clone();
        AbstractEnum.registerValues(values, ProtectionMode.class);
    }

    /**
     * The byte argument is ignored; it only sets this signature apart from the two-argument
     * constructor.
     */
    private ProtectionMode(final String x, final int n, final byte b) {
        super(x, n);
    }

    public Object transform(final Object o) {
        return o;
    }

    public Object inverse(final Object result) {
        return result;
    }

    public boolean appliesToAll() {
        return true;
    }

    /**
     * Package-visible so subclasses in this package can call it.
     */
    ProtectionMode(final String x0, final int x1) {
        this(x0, x1, (byte) 0);
    }
}
