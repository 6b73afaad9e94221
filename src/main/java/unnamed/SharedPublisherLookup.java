/*
 * Resolves a bundle connectable to its priority bands through a condition resolver's priority map.
 * It also keeps one shared DisplayMapFactory, built from a new instance of this class and a
 * ResultFactory, which answers scope lookups.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public final class SharedPublisherLookup
  implements ValueResolver3
{
  public final Collection collectFor(ConditionResolver paramConditionResolver)
  {
    // The resolver's priority map is the only cell that resolution depends on.
    return Arrays.asList(new portal.publishers.ValueCell[] { paramConditionResolver.getPriorityMap() });
  }

  public static portal.publishers.ValueCell lookup(Scope paramScope)
  {
    return cache.getDisplayMap(paramScope);
  }

  public final Object resolve(Object paramObject, ConditionResolver paramConditionResolver) {
    BundleConnectable localBundleConnectable = (BundleConnectable)paramObject;
    PriorityBands localPriorityBands;
    // An empty PriorityBands is returned when the sub-connectable has no entry or the circuit type
    // is not ETHERNET_TDM.
    if (((localPriorityBands = (PriorityBands)((Map)paramConditionResolver.getPriorityMap().getValue()).get(localBundleConnectable.getSubConnectable())) == null) || (localBundleConnectable.getCircuitType() != wmt.common.framework.PortGroupType.ETHERNET_TDM))
      return new PriorityBands();
    return localPriorityBands;
  }

  public SharedPublisherLookup()
  {
  }

  private static final ResultFactory helper;
  private static final DisplayMapFactory cache;

  static
  {
    helper = new ResultFactory();
    cache = new DisplayMapFactory(new SharedPublisherLookup(), helper);
  }
}
