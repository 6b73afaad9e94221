/*
 * Match predicate that accepts every single row and the no-argument check, but rejects every
 * pairing of two rows.
 */
package unnamed;

import portal.publishers.RowValues;

public final class AlwaysTrueFilter implements MatchPredicate
{
    public AlwaysTrueFilter()
    {
        super();
    }

    /**
     * The outer widget argument is ignored.
     */
    AlwaysTrueFilter(NetworkSettingsWidget outer)
    {
        this();
    }

    public final boolean matches(RowValues row)
    {
        return true;
    }

    public final boolean matches(RowValues row, RowValues other)
    {
        return false;
    }

    public final boolean matches()
    {
        return true;
    }
}
