/*
 * Builds a two-level map from a ChoosableTable. For each row and each context triple, every
 * context that the resolver pairs with the row's context value gets a submap keyed by the row's
 * key-column value. That key's set collects the results of CircuitPlanner.selectBySide for the
 * triple's index and for whether the row's group type is TDM. An empty table, or rows with no
 * paired contexts, give an empty map.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import portal.publishers.ChoosableTable;
import wmt.common.framework.ContextId;
import wmt.common.framework.PortGroupType;

final class GroupingOperation implements portal.publishers.Operation2 {
    private ChoosableTable source;
    private SlotProtectionManager resolver;
    
    GroupingOperation(ChoosableTable source, SlotProtectionManager resolver) {
        this.source = source;
        this.resolver = resolver;
    }
    
    public final Object operate() {
        final HashMap result = new HashMap();
        
        for (int i = 0; i < source.size(); ++i) {
            // For all pairs
            int j = 0;
            for (int k = 0; k < (ContextFactory.pairs.length); ++k) {
                final PublisherTriple pair = ContextFactory.pairs[k];
                // For the pair
                // support only paired context
                for (Iterator iterator =
                    SlotProtectionManager.collectPaired(resolver,
                        (ContextId) source.getValue(i,
                            pair.first))
                    .iterator(); iterator.hasNext();) {
                    final ContextId context = (ContextId) iterator.next();
                    // Identity comparison with TDM; the value depends only on the row, so it is
                    // the same for every paired context of that row.
                    final boolean allPairsTdm =
                        source.getValue(i, ContextFactory.alwaysOn) == PortGroupType.TDM;
                    // A new HashMap and HashSet are created on every pass, whether or not they end
                    // up stored.
                    final Map subresult =
                        (Map) CollectionUtils.putIfAbsent(result,
                            context,
                            new HashMap());
                    ((Set) CollectionUtils.putIfAbsent(subresult,
                        source.getValue(i,
                            pair.second),
                        new HashSet()))
                    .addAll(CircuitPlanner.selectBySide(j,
                        allPairsTdm));
                }
                j++;
            }
        }
        
        return result;
        
    }
}
