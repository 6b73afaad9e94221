package unnamed;

import java.util.Map;

/**
 * Map lookup with a default; the work is done by CollectionUtils.
 */
public final class MapUtil
{
    private MapUtil()
    {
    }

    public static Object getOrDefault(Map map, Object key, Object defaultValue)
    {
        return CollectionUtils.getOrDefault(map, key, defaultValue);
    }
}
