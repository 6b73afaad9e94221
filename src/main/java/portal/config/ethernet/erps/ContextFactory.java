/*
 * Factory that casts its argument to an OamTreeItem and wraps it in a TypeRowFilter tied to this
 * factory.
 */
package portal.config.ethernet.erps;

import unnamed.Factory;

public final class ContextFactory
  implements Factory
{
  public final Object create(Object paramObject)
  {
    OamTreeItem localOamTreeItem = (OamTreeItem)paramObject;
    return new TypeRowFilter(this, localOamTreeItem);
  }
}
