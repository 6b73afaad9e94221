/*
 * Presents one publisher per context as a single value: operate collects each publisher's current
 * value into a TreeMap keyed by context, and inverse writes such a map back to the matching
 * publishers. The publishers are created once, in the constructor, from the data source, with the
 * scope narrowed to each context.
 */
package portal.config.networking;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import portal.publishers.ConstantBinding;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

import unnamed.KeyedOperand;
import unnamed.PublisherSource;
import unnamed.Scope;

import wmt.common.framework.ContextId;

public final class RouteEntryMapOperation extends KeyedOperand {
    private final Map operandMap = new HashMap();

    public RouteEntryMapOperation(List list, PublisherSource dataSource, Scope scope) {
        super(list);
        for (ContextId contextId : (List<ContextId>) list) {
            // A context that appears twice in the list keeps only the last publisher created for
            // it.
            operandMap.put(contextId, dataSource.createPublisher(scope.withFramework(contextId)));
        }
    }

    public final Stateful[] getOperands() {
        List arrayList = new ArrayList(operandMap.values());
        // ConstantBinding.TRUE is appended after the per-context publishers, whose order follows
        // the HashMap and is unspecified.
        arrayList.add(ConstantBinding.TRUE);
        return (Stateful[]) arrayList.toArray(new Stateful[0]);
    }

    public final void inverse(Object obj) {
        SortedMap sortedMap = (SortedMap) obj;
        RouteEntryMapOperation routeEntryMapOperation = this;
        // Keys with no publisher are skipped, and publishers whose key is missing from the map
        // keep their current values.
        for (Map.Entry entry : (Set<Map.Entry>) sortedMap.entrySet()) {
            ValueCell valueCell = (ValueCell) routeEntryMapOperation.operandMap.get(entry.getKey());
            if (valueCell != null) {
                valueCell.setValue(entry.getValue());
            }
        }
    }

    public final Object operate() {
        RouteEntryMapOperation routeEntryMapOperation = this;
        // The TreeMap sorts the result by context, so the ContextId keys must be comparable with
        // one another.
        SortedMap treeMap = new TreeMap();
        for (Map.Entry entry : (Set<Map.Entry>) routeEntryMapOperation.operandMap.entrySet()) {
            treeMap.put(entry.getKey(), ((ValueCell) entry.getValue()).getValue());
        }
        return treeMap;
    }
}
