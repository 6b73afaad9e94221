package unnamed;

import wmt.common.framework.ContextId;

final class NotSpecialRule extends TreeRuleBase
{
  /**
   * Matches resolvable contexts other than the terminal context.
   */
  public final boolean matches(ContextId id, SlotProtectionManager flags, ComponentRegistry selected)
  {
    return (TreeRuleBase.isResolvable(id)) && (id != ContextId.TERMINAL);
  }
}
