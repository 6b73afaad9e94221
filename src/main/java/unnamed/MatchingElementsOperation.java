/*
 * Lists the distinct bus rates of the table rows whose element type and element group equal the
 * two key cells' current values. notApplicable is always included, and the TreeSet returns the
 * result in the bus-rate type's natural order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.TreeSet;

import portal.publishers.Operation2;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import syviza.definition.CapacityType;
import syviza.definition.Columns;
import syviza.definition.LlMinCapacity;
import syviza.definition.ModulationType;

final class MatchingElementsOperation
    implements Operation2
{
    MatchingElementsOperation( final Table st, final ValueCell eu, final ValueCell rate )
    {
        table = st;
        firstKey = eu;
        secondKey = rate;
    }

    public final Object operate()
    {
        final TreeSet busRates = new TreeSet();
        // Because of this seed, a table with no matching rows still gives a one-element list.
        busRates.add(LlMinCapacity.notApplicable);
        for ( int i = 0; i < table.size2(); i++ )
        {
            final CapacityType elementType = (CapacityType)table.getValue(i, Columns.ELEMENT_TYPE);
            // The row value is the receiver of equals, so a row with a null element type or group
            // would throw here.
            if ( elementType.equals(firstKey.getValue()) )
            {
                final ModulationType elementGroup = (ModulationType)table.getValue(i, Columns.ELEMENT_GROUP);
                if ( elementGroup.equals(secondKey.getValue()) )
                {
                    final LlMinCapacity busRate = (LlMinCapacity)table.getValue(i, Columns.BUS_RATE);
                    if ( !busRates.contains(busRate) )
                    {
                        busRates.add(busRate);
                    }
                }
            }
        }

        return new ArrayList(busRates);
    }

    private Table table;
    private ValueCell firstKey;
    private ValueCell secondKey;
}
