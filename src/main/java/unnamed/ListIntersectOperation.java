/*
 * Filters the right-hand row list down to rows whose BUS_RATE value also occurs in some left-hand
 * row. Order and duplicates come from the right-hand list. Example: left rates {A, B} and right
 * rows with rates A, C, A give the two A rows.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import portal.publishers.RowValues;
import wmt.common.framework.MessageLevel;
import syviza.definition.Columns;

final class ListIntersectOperation
    implements BinaryReducer
{
    public final Object combine( final MessageLevel loggerLevel, final Object lhs, final Object rhs )
    {
        final List leftList = (List)lhs;
        final List rightList = (List)rhs;
        final Set leftNames = new HashSet();
        final List intersection = new ArrayList();
        RowValues row;
        // The add in the loop update runs after each row is read, so every left row's rate is
        // collected before any comparison.
        for ( final Iterator iterator = leftList.iterator(); iterator.hasNext(); leftNames.add(row.getValue2(Columns.BUS_RATE)))
        {
            row = (RowValues)iterator.next();
        }

        RowValues row2;
        for ( final Iterator iterator = rightList.iterator(); iterator.hasNext(); )
        {
            row2 = (RowValues)iterator.next();
            if ( leftNames.contains(row2.getValue2(Columns.BUS_RATE)) )
            {
                intersection.add(row2);
            }
        }

        return intersection;
    }
}
