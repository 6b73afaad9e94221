package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import wmt.common.framework.MessageLevel;

/**
 * Merges two maps on the keys they share; keys present in only one map, or mapped to null in the
 * second, are dropped.
 */
final class MapMergeOperation implements BinaryReducer {
	private final BinaryReducer merger;

    public MapMergeOperation(BinaryReducer a) {
        this.merger = a;
    }

    public final Object combine(MessageLevel t, Object obj, Object obj1) {
        Map map = (Map)obj;
    	Map map1 = (Map)obj1;
        MessageLevel t1 = t;
        MapMergeOperation p = this;
		HashMap map2 = new HashMap();
		for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext();) {
			Object entry = iterator.next();
			Object entry2;
            if ((entry2 = map1.get(((Map.Entry)entry).getKey())) != null) {
            	map2.put(((Map.Entry)entry).getKey(), p.merger.combine(t1, ((Map.Entry)entry).getValue(), entry2));
            }
        }

		return map2;
    }
}
