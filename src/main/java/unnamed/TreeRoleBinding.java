/*
 * Pairs an AdTree with a protection role; the base contexts are read from the tree's child
 * contexts on each call.
 */
package unnamed;

import wmt.common.framework.ContextId;

public final class TreeRoleBinding
  implements Expression2
{
  private final AdTree _tree;
  private final ProtectionRole _iduProtectionRole;

  public TreeRoleBinding(AdTree paramAdTree, ProtectionRole paramProtectionRole)
  {
    this._tree = paramAdTree;
    this._iduProtectionRole = paramProtectionRole;
  }

  /**
   * Equality and hash are computed reflectively through ReflectionUtils, from the tree and the
   * role.
   */
  public final boolean equals(Object paramObject)
  {
    return ReflectionUtils.reflectionEquals(this, paramObject);
  }

  public final int hashCode()
  {
    return ReflectionUtils.reflectionHashCode(this);
  }

  public final ProtectionRole getRole()
  {
    return this._iduProtectionRole;
  }

  public final ContextId[] getBaseContexts()
  {
    return this._tree.getChildAds();
  }

  public final AdTree getTree()
  {
    return this._tree;
  }
}
