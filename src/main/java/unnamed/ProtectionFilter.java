/*
 * Filter over AdTree nodes backed by a map from context to Boolean, plus static factories that
 * build map-valued cells from scope property maps. createProtectableFilter puts the property map
 * through MapFilterOp together with the scope's SlotProtectionManager, while createProtectedFilter
 * goes through MapValueOp on the property map alone. Both return an OperationNode over the op and
 * its inputs.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import portal.publishers.OperationNode;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

public final class ProtectionFilter
  implements ObjectFilter, Expression2
{
  private final Map _map = new HashMap();
  private static final ResultFactory PROTECTION_FILTER_KEY = new ResultFactory();
  private static final ResultFactory PROTECTIONABLE_FILTER_KEY = new ResultFactory();
  private static final ValueResolver3 PROTECTION_FILTER_GETTER = new ValueOfTypeCollector();
  private static final ValueResolver3 PROTECTABLE_FILTER_GETTER = new BooleanOfGetter();

  /**
   * Copies the entries, so later changes to the passed map do not reach the filter.
   */
  public ProtectionFilter(Map map)
  {
    this._map.putAll(map);
  }

  /**
   * Accepts a tree only when its context is a key mapped to TRUE; a missing key or FALSE rejects
   * it.
   */
  public final boolean applies(AdTree tree)
  {
    ContextId id = tree.getAd();
    if (this._map.containsKey(id))
    {
      Boolean accepted = (Boolean)this._map.get(id);
      if (accepted.booleanValue())
        return true;
    }
    return false;
  }

  public final boolean equals(Object obj)
  {
    return ReflectionUtils.reflectionEquals(this, obj);
  }

  public final int hashCode()
  {
    return ReflectionUtils.reflectionHashCode(this);
  }

  public static ValueCell createProtectableFilter(Scope scope)
  {
    // Keyed by context (FrameworkAdapter), as MapFilterOp and applies read it: DisplayMapFactory keys bundles.
    ValueCell source = PropertyMapOperation.create(scope, new FrameworkAdapter(), new NumberUtil(PROTECTABLE_FILTER_GETTER), false, PROTECTIONABLE_FILTER_KEY);
    return create(source, SlotProtectionManager.getInstance(scope));
  }

  public static ValueCell createProtectedFilter(Scope scope)
  {
    // Keyed by context, as createProtectableFilter's map.
    ValueCell source = PropertyMapOperation.create(scope, new FrameworkAdapter(), new NumberUtil(PROTECTION_FILTER_GETTER), false, PROTECTION_FILTER_KEY);
    return create(source);
  }

  public static ValueCell create(ValueCell source)
  {
    return new OperationNode(new MapValueOp(source), source);
  }

  /**
   * The protection manager is given to the node as an input as well as to the op.
   */
  private static ValueCell create(ValueCell source, SlotProtectionManager protection)
  {
    MapFilterOp filter = new MapFilterOp(source, protection);
    return new OperationNode(filter, source, protection);
  }

  /**
   * Objects that are not AdTree fail the cast with ClassCastException.
   */
  public final boolean applies(Object obj)
  {
    return applies((AdTree)obj);
  }
}
