/*
 * Looks up the key cell's current value in the map cell's current map. A missing key, or a key
 * that maps to null, gives the default value fixed at construction.
 */
package unnamed;

import java.util.Map;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class MapGetOperation implements Operation2, DescribedNode
{
    MapGetOperation( final ValueCell m, final Object keyValue, final ValueCell keyPort )
    {
        map = m;
        defaultValue = keyValue;
        key = keyPort;
    }

    public final Object operate()
    {
        final Object o = key.getValue();
        final Object r = ((Map)map.getValue()).get(o);
        return r != null ? r : defaultValue;
    }

    public final String getDescription()
    {
        return null;
    }

    /**
     * Once both cells have values, the described children carry the current key and map. Until
     * then they carry the cells themselves.
     */
    public final Object[] getChildren()
    {
        if ( map.hasValue() && key.hasValue() )
        {
            return (new Object[] {
                new DescribedChildren("key", key.getValue()), new DescribedChildren(Strings.MAP_LABEL.format(new String[0]), map.getValue())
            });
        } else
        {
            return (new Object[] {
                new DescribedChildren("key", key), new DescribedChildren(Strings.MAP_LABEL.format(new String[0]), map)
            });
        }
    }

    private final ValueCell map;
    private final Object defaultValue;
    private final ValueCell key;

}
