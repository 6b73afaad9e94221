/*
 * Builds a new map from a table on every call. Each row's key comes from the key mapper applied to
 * that row's values, and its value comes from the value accessor. Rows with equal keys overwrite
 * earlier ones, so the last such row wins.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import portal.publishers.Checkable;
import portal.publishers.MutableTable;
import portal.publishers.Operation2;
import portal.publishers.PublisherUpdater;
import portal.publishers.RowValues;
import portal.publishers.Table;

final class KeyedMapOperation2 implements Operation2
{

    private Table source;

    private ResultMapper keyMapper;

    private Checkable valueAccessor;

    KeyedMapOperation2(Table source, ResultMapper keyAccessor, Checkable valueAccessor)
    {
        this.source = source;
        this.keyMapper = keyAccessor;
        this.valueAccessor = valueAccessor;
    }

    public final Object operate()
    {
        Map map = new HashMap();
        MutableTable row;
        // The put sits in the loop's update clause, so it runs after the body has fetched the row
        // and stores that same row.
        for (Iterator iterator = SendRadioObjectTask.iteratorOf(PublisherUpdater.createView(source)); iterator.hasNext(); map.put(
                keyMapper.map(new RowValues(row, 0)), row.getValue2(valueAccessor)))
            row = (MutableTable)iterator.next();

        return map;
    }
}
