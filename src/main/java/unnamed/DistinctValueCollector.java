/*
 * Collects, as a HashSet, the distinct values found in the first column of every connectable pair,
 * over the table's rows. When filter is set, rows are restricted by their universal property.
 */
package unnamed;

import java.util.HashSet;

import portal.publishers.Operation2;
import portal.publishers.Table;

final class DistinctValueCollector
    implements Operation2
{

    private Table source;
    private Boolean filter;

    DistinctValueCollector(Table table, Boolean filterValue)
    {
        source = table;
        filter = filterValue;
    }

    public final Object operate()
    {
        HashSet values = new HashSet();
        for(int i = 0; i < source.size2(); i++)
        {
            // A null filter keeps every row. Otherwise a row is skipped when its
            // universal-property value is not filter.
            if(filter != null && filter != source.getValue(i, CircuitPlanner.universalProperty))
                continue;
            PublisherPair connections[] = PublisherUtil.connectablePairs;
            int pairIndex = 0;
            // Walks every entry of PublisherUtil.connectablePairs. The set drops repeated values
            // across rows and pairs, and a null cell contributes a single null.
            do
            {
                if(pairIndex >= connections.length)
                    break;
                PublisherPair pair = connections[pairIndex];
                values.add(source.getValue(i, pair.first));
                pairIndex++;
            } while(true);
        }

        return values;
    }
}
