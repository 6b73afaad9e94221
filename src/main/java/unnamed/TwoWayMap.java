/*
 * Keeps an object-to-view map and a view-to-object map, which register and clear update together.
 * lookup reads only the object-to-view side.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class TwoWayMap
{

    public final void register(Object obj, ViewHost view)
    {
        // Registering an object again replaces its view in this map, while the old view's entry
        // stays in the reverse map.
        this.forward.put(obj, view);
        this.reverse.put(view, obj);
    }

    public final ViewHost lookup(Object obj)
    {
        return (ViewHost)this.forward.get(obj);
    }

    public final void clear()
    {
        this.forward.clear();
        this.reverse.clear();
    }

    private Map forward;
    private Map reverse;

    public TwoWayMap()
    {
        this.forward = new HashMap();
        this.reverse = new HashMap();
    }
}
