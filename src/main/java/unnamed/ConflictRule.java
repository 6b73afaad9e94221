/*
 * Decides whether a context is in conflict by running ordered checks on the protection info found
 * for it as a child and its own protection info, then recursing through parent and root contexts
 * to see whether the active states there agree.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;
import wmt.common.framework.ContextId;
import wmt.common.framework.MessageLevel;

final class ConflictRule extends TreeRuleBase
{
  public final boolean matches(ContextId paramContextId, SlotProtectionManager paramSlotProtectionManager, ComponentRegistry paramComponentRegistry)
  {
    // A null context never conflicts.
    if (paramContextId == null)
      return false;
    ProtectionInfo childInfo = paramSlotProtectionManager.getProtectionInfoByChild2(paramContextId);
    ProtectionInfo contextInfo = paramSlotProtectionManager.getProtectionInfo2(paramContextId);
    // The child-side debug selection is tested before the context's own, so it decides when both
    // are debug.
    if (childInfo.getSelection() == MessageLevel.debug)
      return !isPaired(paramSlotProtectionManager, paramComponentRegistry, new HashSet(), childInfo);
    if (contextInfo.getSelection() == MessageLevel.debug)
      return isPaired(paramSlotProtectionManager, paramComponentRegistry, new HashSet(), contextInfo);
    // Internal selections are checked on the context before the child, so an internal context
    // returns false even when the child is also internal.
    if (contextInfo.getSelection().isInternal())
      return false;
    if (childInfo.getSelection().isInternal())
      return true;
    if (TreeRuleBase.isFolderNode(paramComponentRegistry, paramContextId))
      return TreeRuleBase.isRootNode(paramContextId, paramSlotProtectionManager, paramComponentRegistry);
    if (TreeRuleBase.isFolderProtection(paramComponentRegistry, paramSlotProtectionManager, paramContextId))
      return true;
    return (TreeRuleBase.isNonSwitchableGroup(paramContextId, paramSlotProtectionManager, paramComponentRegistry)) || (TreeRuleBase.isDetached(paramContextId, paramSlotProtectionManager, paramComponentRegistry));
  }

  private boolean isPaired(SlotProtectionManager paramSlotProtectionManager, ComponentRegistry paramComponentRegistry, Set paramSet, ProtectionInfo paramProtectionInfo)
  {
    // Each slot among parent and root adds its boxed active flag to the shared set; each non-slot
    // with a selection is walked into the same set and counted in i.
    ContextId[] arrayOfContextId = { paramProtectionInfo.getParentContext(), paramProtectionInfo.getRootContext() };
    int i = 0;
    for (ContextId localContextId : arrayOfContextId)
      if (localContextId.isSlot())
        paramSet.add(DisplayFlags.box(paramComponentRegistry.resolveContext(localContextId).getState().isActiveKind()));
      else if (paramSlotProtectionManager.getProtectionInfo2(localContextId).hasSelection())
      {
        // The recursive result is not used; only what it adds to the shared set carries over, and
        // i counts just this level.
        isPaired(paramSlotProtectionManager, paramComponentRegistry, paramSet, paramSlotProtectionManager.getProtectionInfo2(localContextId));
        i++;
      }
    // Example: parent and root both active slots give {true} and i=0, so true; one active and one
    // inactive slot give a set of size 2, so false; one protection with a selection makes i odd,
    // so false.
    return (paramSet.size() < 2) && (i % 2 == 0);
  }
}
