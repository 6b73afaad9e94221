/*
 * Collects the TYPE_ID column of the input table into its distinct integer values in ascending
 * order, returned as a new list on each operate call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.TreeSet;

final class DistinctSortedOperation
    implements portal.publishers.Operation2
{
    private portal.publishers.Table in;


    DistinctSortedOperation(PropertyFactory factory, portal.publishers.Table in)
    {
        this.in = in;
    }


    public final Object operate()
    {
        TreeSet result  = new TreeSet();
        int      count  = in.size2();
        for (int i = 0; i < count; i++) {
            Decimal value = (Decimal)in.getValue(i, syviza.definition.MibDefinitions.TYPE_ID);
            // The TreeSet both removes duplicates and sorts, so ids 5, 2, 5 become [2, 5].
            if (!result.contains(NumberUtil.boxInt(value.intValue())))
                result.add(NumberUtil.boxInt(value.intValue()));
        }
        return new ArrayList(result);
    }
}
