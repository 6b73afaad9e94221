/*
 * Collects bindings for one name into a single map. Each enabled string write returns a binding
 * that fills that map, and flush stores the map in the owner's bindingMaps under the name.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

final class CollectorBinding
    implements ActionSink
{

    CollectorBinding(LoaderContext collector, String subname)
    {
        map = new HashMap();
        owner = collector;
        name = subname;
    }

    public final ChainedLogger writeString(String s, boolean flag)
    {
        // A false flag returns the shared disabled logger, so nothing is recorded for that string.
        if(!flag)
            return LoaderContext.DISABLED;
        else
            return new ReflectMethodBinding(owner, s, map);
    }

    public final void writeMessage(ByteSegment segment)
    {
    }

    public final void flush()
    {
        owner.bindingMaps.put(name, map);
    }

    private String name;

    private Map map;

    private LoaderContext owner;
}
