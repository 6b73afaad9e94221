/*
 * Rule that never matches, whatever context, manager or registry it is given.
 */
package unnamed;

import wmt.common.framework.ContextId;

final class WarmupRule extends TreeRuleBase
{
  public final boolean matches(ContextId paramContextId, SlotProtectionManager paramSlotProtectionManager, ComponentRegistry paramComponentRegistry)
  {
    return false;
  }
}
