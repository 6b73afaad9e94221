/*
 * Rule that matches every context without consulting the protection manager or the registry.
 */
package unnamed;

import wmt.common.framework.ContextId;

final class AllowRule extends TreeRuleBase
{
  public final boolean matches(ContextId id, SlotProtectionManager protectionManager, ComponentRegistry registry)
  {
    return true;
  }
}
