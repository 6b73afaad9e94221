package syviza.definition;

/**
 * The resting values that immediate scalars hold between writes.
 */
public final class ScalarVariant
{
    /** The cold-boot control at rest: neither started nor stopped. */
    public static final IduColdBootMode Y = IduColdBootMode.NONE;

    private ScalarVariant()
    {
    }
}
