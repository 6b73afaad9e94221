/*
 * Component factory that looks each bundle up in a given map and returns the plot renderer stored
 * for it, or null when the map has no entry.
 */
package unnamed;

import java.util.Map;

final class MapLookup
    implements ComponentFactory3
{

    private Map lookup;

    MapLookup(Host host, Map map)
    {
        lookup = map;
    }

    public final wmt.common.components.PlotRenderer createComponent(ViewBundle bundle)
    {
        return (wmt.common.components.PlotRenderer)lookup.get(bundle);
    }
}
