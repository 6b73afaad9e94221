package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This class represents the difference operation between counters and
 * their usage.
 */
final class CounterDiffOperation implements portal.publishers.Operation2 {
    private portal.publishers.ValueCell counters;
    /**
     * The scope factory building scope keys.
     */
    private Scope keyFactory;
    private portal.publishers.ValueCell usageMap;
    private portal.publishers.ValueCell limits;

    /**
     * Creates a new counter difference operation.
     *
     * @param counters   the original counter limits
     * @param keyFactory the source of the scope of the connectable keys
     * @param usageMap   the usage counts by connectable key
     * @param limits     the circuit type computing the extra count
     */
    CounterDiffOperation(portal.publishers.ValueCell counters, Scope keyFactory, portal.publishers.ValueCell usageMap, portal.publishers.ValueCell limits) {
        this.counters = counters;
        this.keyFactory = keyFactory;
        this.usageMap = usageMap;
        this.limits = limits;
    }

    /**
     * Computes the result of the difference of counter values between domains
     * <code>counters</code> and <code>usageMap</code>.
     *
     * @return the resulting difference counters
     */
    public final Object operate() {
        // Each counter with a non negative limit yields its limit minus the extra count, floored
        // at zero; negative limits are left out.
        Map result = new HashMap();
        Iterator it = 
                ((Map) counters
                .getValue())
                .entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry;
            if (((Long) (entry = (Map.Entry) it.next())
                    .getValue())
                    .longValue() >= 0) {
                // Usage is looked up under a key built from the current scope, the Ethernet TDM
                // group and the connection type.
                ConnectableKey key =
                        new ConnectableKey(keyFactory.getScope().getAd(), wmt.common.framework.PortGroupType.ETHERNET_TDM, (ConnectionType) entry.getKey());
                // determine the current usageMap count
                int contribution =
                        ( (Map)
                                ( (Map) usageMap.getValue() ).get( key ) != null
                                ? CollectionUtils.sumIntegers( ( (Map) ( (Map) usageMap.getValue() ).get( key ) ).values() )
                                : 0
                        );
                // determine extra value to be subtracted
                long extra = ( (CircuitType) limits.getValue()).getCount(contribution);
                // compute difference
                result.put(entry.getKey(), ListBinding.valueOf(Math.max(0, ( (Long) entry.getValue()).longValue() - extra)));
            }
        }
        return result;
    }
}
