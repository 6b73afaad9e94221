package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

/**
 * Flag per connection key: whether the circuits of the connection's sub-connectable are ignored
 * (limited). Only ETHERNET_TDM circuits carry the flag.
 */
// Read from PortPricing (flagsByConnection: connection key -> Boolean) and PortSizingRule (same map shape over getIgnoredCircuits).
public final class LimitFlagPublisher implements ValueResolver3 {

    public final Collection collectFor(ConditionResolver resolver) {
        return Arrays.asList(new portal.publishers.ValueCell[] { resolver.getIgnoredCircuits() });
    }

    public final Object resolve(Object source, ConditionResolver resolver) {
        BundleConnectable binding = (BundleConnectable)source;
        if (binding.getCircuitType() != wmt.common.framework.PortGroupType.ETHERNET_TDM) {
            return null;
        }
        Boolean flag = (Boolean)((Map)resolver.getIgnoredCircuits().getValue()).get(binding.getSubConnectable());
        return flag;
    }

    /**
     * The flag map of the scope, keyed by ConnectableKey.
     */
    public static portal.publishers.ValueCell create(Scope scope) {
        return PortSizingRule.wrap(instance.getDisplayMap(scope));
    }

    private static final ResultFactory sharedFactory = new ResultFactory();
    private static final DisplayMapFactory instance = new DisplayMapFactory(new LimitFlagPublisher(), sharedFactory);
}
