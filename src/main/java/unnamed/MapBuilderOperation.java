/*
 * Builds a new HashMap on every call, holding one entry from LinkType2.ETHERNET to the state
 * cell's current value. The binder argument is not kept.
 */
package unnamed;

import java.util.HashMap;

final class MapBuilderOperation
    implements portal.publishers.Operation2
{

    private portal.publishers.ValueCell source;

    MapBuilderOperation(LinkTypeBinder binder, portal.publishers.ValueCell state)
    {
        this.source = state;
    }

    public final Object operate()
    {
        HashMap map;
        (map = new HashMap()).put(LinkType2.ETHERNET, this.source.getValue());
        return map;
    }
}
