package unnamed;

import portal.publishers.MutableTable;

/**
 * Rejects only the enabled-flag column of a table that is not read-only; everything else passes.
 */
final class ApplicabilityFilter2 implements ObjectFilter
{
    // constructor for the filter
    ApplicabilityFilter2( AlarmPanel mappingTable ) {  }

    // whether or not the filter applies
    public final boolean applies( Object obj )
    {
        final Pair tableColumnPair = ( Pair ) obj;

        // compare the fields of the pairs to see if the field is enabled...
        if( tableColumnPair != null && AlarmPanel.enabledFlag.equals( tableColumnPair._y ) )
        {
            // check whether or not the field is readable
            if( tableColumnPair._x != null && !( ( Boolean ) ( ( MutableTable ) tableColumnPair._x ).getValue2( AlarmPanel.readOnlyFlag ) ).booleanValue() )
            {
                return false;
            }

            return true;
        }

        return true;
    }
}
