/*
 * Display names for connection types, plus a factory for the scope's derived cell. create wires an
 * OperatorSelector, the scope's ComponentRegistry and its SlotProtectionManager into an
 * OperationNode that sits behind a StrategyScalar.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.OperationNode;
import portal.publishers.StrategyScalar;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

public final class PortNameMap implements Expression2 {

    public static ValueCell create(Scope container) {
        ComponentRegistry registry = ComponentRegistry.forScope(container);
        SlotProtectionManager protections = SlotProtectionManager.getInstance(container);
        ContextId id = container.getScope().getAd();
        OperationNode holder = new OperationNode(new OperatorSelector(id, container, registry, protections), registry, protections);
        return new StrategyScalar(holder);
    }

    public final String getName(ConnectionType type) {
        // An explicit entry wins, even for UNKNOWN. Without one, UNKNOWN shows as an empty string
        // and every other type uses its display name.
        if(_nameMap.containsKey(type)) {
            return (String)_nameMap.get(type);
        }
        
        if(type==ConnectionType.UNKNOWN) {
            return "";
        }
        
        return type.getDisplayName();
    }
    
    public boolean equals(Object other) {
        return ReflectionUtils.reflectionEquals(this,other);
    }
    
    public int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }

    public PortNameMap(Map map) {
        // The HashMap copy constructor takes the entries as they are at construction, so later
        // changes to the caller's map are not seen. A null map throws NullPointerException.
        _nameMap = new HashMap(map);
    }

    public final Map _nameMap;
}
