package portal.config.ethernet.erps;

import unnamed.EnumBase;

/**
 * Total buffer size of a port profile: small, medium or large, or custom when the total matches
 * none of them.
 */
public final class SizeClass extends EnumBase
{
    public static final SizeClass CUSTOM = new SizeClass("Custom", 0);

    public static final SizeClass SMALL = new SizeClass("Small", 1);

    public static final SizeClass MEDIUM = new SizeClass("Medium", 2);

    public static final SizeClass LARGE = new SizeClass("Large", 3);

    private SizeClass(String label, int value)
    {
        super(label, value);
    }
}
