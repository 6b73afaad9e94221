package unnamed;

import wmt.common.framework.ContextId;

final class NotSpecialRule extends TreeRuleBase
{
  /**
   * Matches resolvable contexts other than the terminal context.
   */
  public final boolean matches(ContextId paramContextId, SlotProtectionManager paramSlotProtectionManager, ComponentRegistry paramComponentRegistry)
  {
    return (TreeRuleBase.isResolvable(paramContextId)) && (paramContextId != ContextId.TERMINAL);
  }
}
