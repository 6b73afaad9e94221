/*
 * Visibility test for tree contexts that applies checks in a fixed order, where the first decisive
 * one wins.
 */
package unnamed;

import wmt.common.framework.ContextId;
import wmt.common.framework.MessageLevel;

final class VisibilityRule extends TreeRuleBase
{
  public final boolean matches(ContextId paramContextId, SlotProtectionManager paramSlotProtectionManager, ComponentRegistry paramComponentRegistry)
  {
    // A debug selection hides any context, unlike ContextVisibilityRule, which checks this only
    // for ring or protection contexts.
    if (paramSlotProtectionManager.getProtectionInfo2(paramContextId).getSelection() == MessageLevel.debug)
      return false;
    // Folder and leaf nodes match, while folder and leaf protections do not.
    if (TreeRuleBase.isFolderNode(paramComponentRegistry, paramContextId))
      return true;
    if (TreeRuleBase.isFolderProtection(paramComponentRegistry, paramSlotProtectionManager, paramContextId))
      return false;
    if (TreeRuleBase.isLeafNode(paramComponentRegistry, paramContextId))
      return true;
    if (TreeRuleBase.isLeafProtection(paramComponentRegistry, paramSlotProtectionManager, paramContextId))
      return false;
    // A protection with an operable descendant is hidden; otherwise group, detached or
    // active-group state, or an operable descendant of the parent, decides.
    if ((paramContextId.isProtection()) && (TreeRuleBase.hasOperableDescendant(paramContextId, paramSlotProtectionManager, paramComponentRegistry)))
      return false;
    return (TreeRuleBase.isNonSwitchableGroup(paramContextId, paramSlotProtectionManager, paramComponentRegistry)) || (TreeRuleBase.isDetached(paramContextId, paramSlotProtectionManager, paramComponentRegistry)) || (TreeRuleBase.isInActiveGroup(paramContextId, paramSlotProtectionManager)) || (TreeRuleBase.parentHasOperableDescendant(paramContextId, paramSlotProtectionManager, paramComponentRegistry));
  }
}
