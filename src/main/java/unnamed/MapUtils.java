package unnamed;

import java.util.Map;

/**
 * Map helpers of the erps models; the work is done by CollectionUtils.
 */
public final class MapUtils
{
    private MapUtils()
    {
    }

    /**
     * The value mapped to the key; a key that is absent (or mapped to null) gets the given value.
     */
    public static Object getOrPut(Map map, Object key, Object value)
    {
        return CollectionUtils.putIfAbsent(map, key, value);
    }

    public static Object getOrDefault(Map map, Object key, Object defaultValue)
    {
        return CollectionUtils.getOrDefault(map, key, defaultValue);
    }
}
