package portal.config.ethernet.erps;

import unnamed.EnumBase;

/**
 * How a port's buffer is split over its eight queues: evenly, more to the higher priority queues,
 * more to the lower ones (the inverse), or a custom split that matches none of the profiles.
 */
public final class DistributionType extends EnumBase
{
    public static final DistributionType CUSTOM = new DistributionType("Custom", 0);

    public static final DistributionType UNIFORM = new DistributionType("Uniform", 1);

    public static final DistributionType PRIORITY = new DistributionType("Priority", 2);

    public static final DistributionType INVERSE = new DistributionType("Inverse", 3);

    private DistributionType(String label, int value)
    {
        super(label, value);
    }
}
