/*
 * Matches an enabled slot context; otherwise it looks at the parent from
 * TreeRuleBase.getParentNode and matches when that parent is TERMINAL.
 */
package unnamed;

import wmt.common.framework.ContextId;

final class AncestorRule extends TreeRuleBase
{
  public final boolean matches(ContextId id, SlotProtectionManager protectionManager, ComponentRegistry registry)
  {
    if ((id.isSlot()) && (registry.resolveContext(id).isEnabled()))
      return true;
    ContextId parent = TreeRuleBase.getParentNode(id, protectionManager, registry);
    // With no parent, the result comes from comparing null against ContextId.TERMINAL.
    if (parent == null)
      return parent != ContextId.TERMINAL;
    if (parent == ContextId.TERMINAL)
      return true;
    return false;
  }
}
