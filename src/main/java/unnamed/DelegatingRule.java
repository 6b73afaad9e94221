/*
 * Matches exactly the contexts that TreeRuleBase.isRootNode reports as root nodes for the given
 * manager and registry.
 */
package unnamed;

import wmt.common.framework.ContextId;

final class DelegatingRule extends TreeRuleBase
{
  public final boolean matches(ContextId id, SlotProtectionManager protectionManager, ComponentRegistry registry)
  {
    return TreeRuleBase.isRootNode(id, protectionManager, registry);
  }
}
