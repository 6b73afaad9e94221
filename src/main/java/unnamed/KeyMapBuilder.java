/*
 * Flattens a sorted map of context to (connection type to value) into one map keyed by
 * ConnectableKey, using the context, ETHERNET_TDM and the connection type. When a context's
 * protection info has a selection, a second key under the primary context is added, with its value
 * passed through the mapper. Example: context A with primary P and type T gives (A,T)=v and
 * (P,T)=mapper(v).
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import wmt.common.framework.PortGroupType;

final class KeyMapBuilder implements Operation2
{
    private SlotProtectionManager resolver;
    private ValueOperator3 mapper;
    private ValueCell source;

    KeyMapBuilder(final ValueCell valueCell, final SlotProtectionManager slotProtectionManager, final ValueOperator3 valueOperator3)
    {
        this.source = valueCell;
        this.resolver = slotProtectionManager;
        this.mapper = valueOperator3;
    }

    @Override
    public final Object operate()
    {
        final HashMap hashMap = new HashMap();
        for (final Map.Entry<ContextId, Map> entry : ((SortedMap<ContextId, Map>)this.source.getValue()).entrySet())
        {
            for (final Map.Entry<ConnectionType, Object> entry2 : ((Map<ConnectionType, Object>)entry.getValue()).entrySet())
            {
                final ContextId contextId = entry.getKey();
                final ConnectableKey connectableKey = new ConnectableKey(contextId, PortGroupType.ETHERNET_TDM, entry2.getKey());
                hashMap.put(connectableKey, entry2.getValue());
                // Looked up for every inner entry; the resolver must return non-null here, since
                // hasSelection is called on the result.
                final ProtectionInfo protectionInfoByChild2 = this.resolver.getProtectionInfoByChild2(contextId);
                if (!protectionInfoByChild2.hasSelection())
                {
                    continue;
                }
                final ConnectableKey connectableKey2 = new ConnectableKey(protectionInfoByChild2.getPrimaryContext(), PortGroupType.ETHERNET_TDM, entry2.getKey());
                // If the primary context is also an outer key, whichever put comes last for the
                // same key wins, so the outcome follows the sorted map's iteration order.
                hashMap.put(connectableKey2, this.mapper.toSet(connectableKey2, entry2.getValue()));
            }
        }
        return hashMap;
    }
}
