/*
 * Orders objects by their toString text, placing null before any non-null value and treating two
 * nulls as equal.
 */
package unnamed;

import java.util.Comparator;

public final class ToStringComparator implements Comparator
{
    public final int compare( Object o, Object o2 )
    {
        if( o == null && o2 == null )
        {
            return 0;
        }
        else if( o == null )
        {
            return -1;
        }
        else if( o2 == null )
        {
            return 1;
        }
        else
        {
            return o.toString().compareTo( o2.toString() );
        }
    }
}
