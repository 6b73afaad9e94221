package unnamed;

import wmt.common.framework.ContextId;

final class DelegatingRule extends TreeRuleBase
{
  /**
   * Delegates wholly to the base rule helper.
   */
  public final boolean matches(ContextId paramContextId, SlotProtectionManager paramSlotProtectionManager, ComponentRegistry paramComponentRegistry)
  {
    return TreeRuleBase.isRootNode(paramContextId, paramSlotProtectionManager, paramComponentRegistry);
  }
}
