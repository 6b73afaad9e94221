/*
 * Wraps the map held by its single publisher in a new ProtectionFilter on each operate call.
 */
package unnamed;

import java.util.Map;

final class MapValueOp
    implements portal.publishers.Operation2
{
 private portal.publishers.Publisher mapSource;

    MapValueOp(portal.publishers.Publisher map)
    {
        mapSource = map;
    }

    public final Object operate()
    {
        return new ProtectionFilter((Map)mapSource.getValue());
    }
}
