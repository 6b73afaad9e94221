package unnamed;

import java.util.Map;

final class MapValueOp
    implements portal.publishers.Operation2
{
 private portal.publishers.Publisher source0;

    MapValueOp(portal.publishers.Publisher publisher)
    {
        source0 = publisher;
    }

    /**
     * A new filter is built on each call from the current map.
     */
    public final Object operate()
    {
        return new ProtectionFilter((Map)source0.getValue());
    }
}
