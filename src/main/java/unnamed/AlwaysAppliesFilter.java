package unnamed;

/**
 * ObjectFilter that always applies.
 */
public final class AlwaysAppliesFilter implements ObjectFilter
{
    /**
     * Accepts every object, null included.
     */
    public final boolean applies(final Object o) {
        return true;
    }
}
