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

    public final Object combine(MessageLevel t, Object first, Object second) {
        Map firstMap = (Map)first;
    	Map secondMap = (Map)second;
        MapMergeOperation p = this;
		HashMap merged = new HashMap();
		for (Iterator iterator = firstMap.entrySet().iterator(); iterator.hasNext();) {
			Object entry = iterator.next();
			Object secondValue;
            if ((secondValue = secondMap.get(((Map.Entry)entry).getKey())) != null) {
            	merged.put(((Map.Entry)entry).getKey(), p.merger.combine(t, ((Map.Entry)entry).getValue(), secondValue));
            }
        }

		return merged;
    }
}
