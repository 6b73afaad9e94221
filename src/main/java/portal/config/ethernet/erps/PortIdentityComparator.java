/*
 * Matches two rows by their PORT_KEY values, compared with Checks.equalsNullSafe; the overloads
 * taking no row or one row always return true, so a single row is never excluded.
 */
package portal.config.ethernet.erps;

import portal.publishers.RadioPublishedTable;
import portal.publishers.RowValues;
import unnamed.Checks;
import unnamed.MatchPredicate;

final class PortIdentityComparator implements MatchPredicate
{
    PortIdentityComparator(ErpsConfigPanel owner)
    {
    }

    public boolean matches( final RowValues candidate, final RowValues controlValue )
    {
        return Checks.equalsNullSafe( candidate.getValue( RadioPublishedTable.PORT_KEY ), controlValue.getValue( RadioPublishedTable.PORT_KEY ) );
    }

    public boolean matches()
    {
        return true;
    }

    public boolean matches( final RowValues candidate )
    {
        return true;
    }
    }
