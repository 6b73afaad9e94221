/*
 * Abstract operation keyed by component id: the constructor asks the converter for one source per
 * registry component, and operate reads each source's value back into a map from component id to
 * value. Components whose source comes back null are left out of both maps, so they affect neither
 * the result nor equality.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.ComponentRegistry;
import unnamed.Scope;
import wmt.common.framework.ContextId;

public abstract class KeyedOperation implements Operation {
    private Map operands;
    private Map wrappers;
    private final Converter resolver;

    public KeyedOperation(Scope scope, ComponentRegistry components, Converter dsv) {
        operands = new HashMap();
        wrappers = new HashMap();
        resolver = dsv;
        Iterator iter = components.getComponents().iterator();
        // Runs until the registry's iterator is exhausted; an empty registry leaves both maps
        // empty, so operate returns an empty map.
        do {
            if (!iter.hasNext())
                break;
            ContextId componentId = (ContextId) iter.next();
            Stateful proxy = dsv.createSource(scope.withFramework(componentId));
            if (proxy != null) {
                wrappers.put(componentId, PublishedTable.wrap(proxy));
                operands.put(componentId, proxy);
            }
        } while (true);
    }

    public boolean equals(Object obj) {
        // Only the key sets are compared, so two instances of the same class over the same
        // components are equal whatever their sources hold.
        return obj != null && obj.getClass() == getClass() ? wrappers.keySet().equals(((KeyedOperation) obj).wrappers.keySet()) : false;
    }

    public int hashCode() {
        return wrappers.keySet().hashCode();
    }

    public Object operate() {
        Map map = new HashMap();
        Iterator iterator = wrappers.keySet().iterator();
        do {
            if (!iterator.hasNext())
                break;
            ContextId component = (ContextId) iterator.next();
            Object value = resolver.extractValue((Stateful) operands.get(component));
            map.put(component, value);
        } while (true);
        return map;
    }

    public Stateful[] getOperands() {
        List values = new ArrayList();
        ValueCell bc;
        // Collects the wrappers, not the raw operands, casting each to ValueCell.
        for (Iterator iterator = wrappers.values().iterator(); iterator.hasNext(); values.add(bc))
            bc = (ValueCell) iterator.next();

        return (ValueCell[]) values.toArray(new ValueCell[0]);
    }
}
