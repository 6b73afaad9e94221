package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Operation2;
import portal.publishers.RowValues;
import portal.publishers.Table;
import portal.publishers.ValueCell;

//----------------------------------------------------------------------------------------------
/**
 * An operator that converts rows into an arbitrary map.
 */
final class MapBuildOperation implements Operation2
{
    private Table list;
    private MapUpdater collector;
    private ValueCell keySource;
    private ValueCell valueSource;

    MapBuildOperation(Table listPublisher, MapUpdater listener, ValueCell keySet, ValueCell valueSource)
    {
        this.list = listPublisher;
        this.collector = listener;
        this.keySource = keySet;
        this.valueSource = valueSource;
    }

    /**
     * A fresh map is built on every evaluation; the collector fills it one row at a time with the
     * shared key flag and value map, and a null valueSource gives the collector null.
     */
    public Object operate()
    {
        // builds a new map and loops through the table items and populates the map with rows
        final HashMap map = new HashMap();
        for ( int count = 0; count < list.size2(); count++ )
        {
            collector.apply( map, (Boolean) keySource.getValue(), new RowValues(list, count ), valueSource == null? null : (Map) valueSource.getValue() );
        }
        return map;
    }
}
