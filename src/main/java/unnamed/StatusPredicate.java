/*
 * Returns a boxed Boolean telling whether a StateInfo's level equals one fixed ProductType
 * constant.
 */
package unnamed;

import portal.publishers.ReflectiveInvoker;

final class StatusPredicate
  implements ReflectiveInvoker
{
  public final Object invoke(Object paramObject)
  {
    StateInfo localStateInfo = (StateInfo)paramObject;
    return DisplayFlags.box(localStateInfo.getLevel() == ProductType.IDU300_GE_20X);
  }
}
