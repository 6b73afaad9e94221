package unnamed;

import portal.publishers.ChoosableTable;
import portal.publishers.Operation2;
import wmt.common.framework.ContextId;

/*
 * Result is true when:
 * The source table contains an
 * association between the key context and the
 * value subConnectable.
 */

final class ContainsMatchOperation2 implements Operation2 {
    private ChoosableTable source;
    private ContextId key;
    private ConnectionType value;
    
    ContainsMatchOperation2(ChoosableTable source, ContextId key, ConnectionType value) {
        this.source = source;
        this.key = key;
        this.value = value;
    }
    
    /**
     * Returns true on the first row where any endpoint column holds a binding for the key context
     * and value. Each cell must hold a non-null BundleConnectable.
     */
    public final Object operate() {
        
        // Linear search.
        
        for (int i = 0; i < source.size(); ++i) {
            for (int j = 0; j < CircuitPlanner.endpoints.length; j++) {
                PublisherPair pair = CircuitPlanner.endpoints[j];
                final BundleConnectable binding =
                    (BundleConnectable) source.getValue(i, pair.first);
                if (key.equals(binding.getContextId())
                    && value.equals(binding.getSubConnectable())) {
                    return DisplayFlags.box(true);
                }
            }
            
            
        }
        
        return DisplayFlags.box(false);
    }
}
