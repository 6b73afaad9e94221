/*
 * Decides whether a context counts as visible in the protection tree by running checks in a fixed
 * order where the first decisive one wins.
 */
package unnamed;

import wmt.common.framework.ContextId;
import wmt.common.framework.MessageLevel;

final class ContextVisibilityRule extends TreeRuleBase
{
  public final boolean matches(ContextId paramContextId, SlotProtectionManager paramSlotProtectionManager, ComponentRegistry paramComponentRegistry)
  {
    // Ring or protection contexts with a debug selection are hidden before any folder check.
    if ((paramContextId.isRingOrProtection()) && (paramSlotProtectionManager.getProtectionInfo2(paramContextId).getSelection() == MessageLevel.debug))
      return false;
    if (TreeRuleBase.isFolderNode(paramComponentRegistry, paramContextId))
      return true;
    if (TreeRuleBase.isFolderProtection(paramComponentRegistry, paramSlotProtectionManager, paramContextId))
      return false;
    if (isSlotEnabled(paramContextId, paramComponentRegistry))
      return true;
    // A context with a selection is rejected when its parent or root is an enabled slot.
    ProtectionInfo localProtectionInfo;
    if ((localProtectionInfo = paramSlotProtectionManager.getProtectionInfo2(paramContextId)).hasSelection())
    {
      if (isSlotEnabled(localProtectionInfo.getParentContext(), paramComponentRegistry))
        return false;
      if (isSlotEnabled(localProtectionInfo.getRootContext(), paramComponentRegistry))
        return false;
    }
    // Otherwise it matches when it is in a non-switchable group, detached, or in the active group.
    return (TreeRuleBase.isNonSwitchableGroup(paramContextId, paramSlotProtectionManager, paramComponentRegistry)) || (TreeRuleBase.isDetached(paramContextId, paramSlotProtectionManager, paramComponentRegistry)) || (TreeRuleBase.isInActiveGroup(paramContextId, paramSlotProtectionManager));
  }

  /**
   * Returns false for non-slot contexts without asking the registry.
   */
  private static boolean isSlotEnabled(ContextId paramContextId, ComponentRegistry paramComponentRegistry)
  {
    return (paramContextId.isSlot()) && (paramComponentRegistry.resolveContext(paramContextId).isEnabled());
  }
}
