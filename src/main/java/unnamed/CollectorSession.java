/*
 * Collects a named value map and a list of per-index maps for one sub-name, then hands both to the
 * owning context. String writes bind into the shared map, and tagged writes bind into the map for
 * their index. Flush stores both under the name plus suffix, so it must follow the writes it is
 * meant to publish.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class CollectorSession extends DelegatingWriter
{

    CollectorSession(LoaderContext collector, ProtocolWriter writer, String subname, String suffix)
    {
        super(writer);
        values = new HashMap();
        indexedValues = new ArrayList();
        owner = collector;
        name = subname;
        this.suffix = suffix;
    }

    public final ChainedLogger createBuffer()
    {
        return LoaderContext.DISABLED;
    }

    public final ChainedLogger writeString(String s, boolean flag)
    {
        if(!flag)
            return LoaderContext.DISABLED;
        else
            return new ReflectMethodBinding(owner, s, values);
    }

    public final ChainedLogger writeTagged(int i, String s, boolean flag)
    {
        if(!flag)
            return LoaderContext.DISABLED;
        Object hashmap;
        // An index below the list size reuses its map; otherwise a new map is inserted at that
        // index, so with 2 maps stored, index 2 appends a third.
        if(i < indexedValues.size())
            hashmap = (Map)indexedValues.get(i);
        else
        {
            hashmap = new HashMap();
            indexedValues.add(i, (Map)hashmap);
        }
        return new ReflectMethodBinding(owner, s, (Map)hashmap);
    }

    public final void flush()
    {
        // For example, name "port" and suffix "Rx" give the key "portRx", and both maps are stored
        // under that one key.
        String s = (new StringBuffer(String.valueOf(name))).append(suffix).toString();
        owner.namedMaps.put(s, values);
        owner.indexedMaps.put(s, indexedValues);
    }

    private Map values;

    private ArrayList indexedValues;

    private String name;

    private String suffix;

    private LoaderContext owner;
}
