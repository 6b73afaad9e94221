/*
 * Filters AdTree nodes by a list of context ids. A node passes when its own id is in the list.
 * Unless the filter is restricted to the top level, a node also passes when any of its
 * descendants' ids is in the list. The untyped applies overload casts its argument to AdTree.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import wmt.common.framework.ContextId;

public final class ContextFilter
  implements ObjectFilter, Expression2
{
  private final List _contexts;
  private final boolean _topLevel;

  public ContextFilter(List list, boolean flag)
  {
    _contexts = list;
    _topLevel = flag;
  }

  public ContextFilter(ContextId... contexts)
  {
    _topLevel = false;
    _contexts = Arrays.asList(contexts);
  }

  public final boolean applies(AdTree tree)
  {
    if (_contexts.contains(tree.getAd())) {
      return true;
    }
    if (_topLevel) {
      return false;
    }
    // retainAll keeps only the listed ids in the collection that getDescendants returned; a
    // non-empty remainder means some descendant matched.
    Collection descendants = tree.getDescendants();
    descendants.retainAll(_contexts);
    return !descendants.isEmpty();
  }

  public final boolean equals(Object obj) {
    return ReflectionUtils.reflectionEquals(this, obj); } 
  public final int hashCode() { return ReflectionUtils.reflectionHashCode(this); } 
  public final boolean applies(Object obj) {
    return applies((AdTree)obj);
  }
}
