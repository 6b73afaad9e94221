/*
 * A two-way operation on one target cell: operate returns a fresh default map from the standard
 * connectable to an empty set. inverse regroups a flat map of connectables into nested maps and
 * stores the result in the target.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class NestedSetOperator implements portal.publishers.Operation {

    private portal.publishers.ValueCell target;

    NestedSetOperator(portal.publishers.ValueCell valueCell) {
        target = valueCell;
    }

    public final portal.publishers.Stateful[] getOperands() {
        return new portal.publishers.Stateful[]{
                target
        };
    }

    public final void inverse(Object obj) {
        Map map = (Map) obj;

        Map subMap;
        Set set;
        TreeMap byContext = (new TreeMap());
        Map.Entry entry;
        // The update clause merges the entry the body just read: its values join the set under its
        // context id, then its sub-connectable. E.g. keys with context A and subs x and y, holding
        // [1] and [2], give {A: {x: {1}, y: {2}}}. Contexts come out sorted by the TreeMap.
        for (Iterator iterator = (map.entrySet()).iterator(); iterator.hasNext();
             (set = (Set) (CollectionUtils.putIfAbsent(subMap = (Map) (CollectionUtils.putIfAbsent(byContext, ((BundleConnectable) entry.getKey()).getContextId(), new HashMap())), ((BundleConnectable) entry.getKey()).getSubConnectable(), new HashSet()))).addAll((Collection) entry.getValue())) {
            entry = (Map.Entry) iterator.next();
        }

        this.target.setValue(byContext);
    }

    public final Object operate() {
        HashMap map;

        map = (new HashMap());
        map.put(BundleConnectable.standardConnectable, new HashSet());
        return map;
    }
}
