/*
 * Maps a list of keys to a list of values through a Transform, reusing values cached by the
 * previous invoke call; getChildren returns the values cached now.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.DescribedNode;

public final class CachingLookup implements ReflectiveInvoker, DescribedNode {

    private final Transform lookup;
    private Map cache = new HashMap();

    public CachingLookup(Transform transform) {
        lookup = transform;
    }

    public final Object[] getChildren() {
        return cache.values().toArray();
    }

    public final String getDescription() {
        return null;
    }

    public final Object invoke(Object object) {
        List keys = (List) object;
        List result = new ArrayList();
        Map newCache = new HashMap();
        for (Iterator iter = keys.iterator(); iter.hasNext(); ) {
            Object key = iter.next();
            Object value = cache.get(key);
            // A null from the cache counts as a miss, so a key whose transform gave null is
            // transformed again on every call.
            if (value == null)
                value = lookup.transform(key);
            newCache.put(key, value);
            result.add(value);
        }

        // Replacing the map drops keys absent from this list; e.g. keys [a, b] then [b] leaves
        // only b cached.
        cache = newCache;
        return result;
    }
}
