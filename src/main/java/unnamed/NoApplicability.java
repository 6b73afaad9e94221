package unnamed;

/**
 * The filter of a feature that applies nowhere: no object is accepted.
 */
public final class NoApplicability implements ObjectFilter
{
    public NoApplicability()
    {
    }

    public final boolean applies(Object obj)
    {
        return false;
    }
}
