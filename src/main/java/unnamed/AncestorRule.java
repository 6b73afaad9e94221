package unnamed;

import wmt.common.framework.ContextId;

final class AncestorRule extends TreeRuleBase
{
  public final boolean matches(ContextId paramContextId, SlotProtectionManager paramSlotProtectionManager, ComponentRegistry paramComponentRegistry)
  {
    // An enabled slot matches at once, before any parent lookup.
    if ((paramContextId.isSlot()) && (paramComponentRegistry.resolveContext(paramContextId).isEnabled()))
      return true;
    ContextId localContextId = TreeRuleBase.getParentNode(paramContextId, paramSlotProtectionManager, paramComponentRegistry);
    // With no parent the comparison is always true, so a missing parent matches, as a terminal
    // parent does.
    if (localContextId == null)
      return localContextId != ContextId.TERMINAL;
    if (localContextId == ContextId.TERMINAL)
      return true;
    return false;
  }
}
