/*
 * Builds a fresh map from the rows of a table, reading each row's key and value through the two
 * accessors.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import portal.publishers.Checkable;
import portal.publishers.MutableTable;
import portal.publishers.Operation2;
import portal.publishers.PublisherUpdater;
import portal.publishers.Table;

final class PairMapOperation implements Operation2
{

    private Table source;

    private Checkable keyAccessor;

    private Checkable valueAccessor;

    PairMapOperation(Table source, Checkable keyAccessor, Checkable valueAccessor)
    {
        this.source = source;
        this.keyAccessor = keyAccessor;
        this.valueAccessor = valueAccessor;
    }

    public final Object operate()
    {
        Map map = new HashMap();
        MutableTable row;
        // Each call starts with an empty map and walks the rows of a view created from the source
        // table.
        for (Iterator iterator = SendRadioObjectTask.iteratorOf(PublisherUpdater.createView(source)); iterator.hasNext();)
        {
            row = (MutableTable)iterator.next();
            // Equal keys overwrite earlier entries: rows (a,1) then (a,2) leave a mapped to 2.
            map.put(row.getValue2(keyAccessor), row.getValue2(valueAccessor));
        }

        return map;
    }
}
