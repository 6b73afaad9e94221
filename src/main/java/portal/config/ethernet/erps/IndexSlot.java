/*
 * Value key made of a number and a slot index, built either from a protected channel, taking its
 * primary's number and its own index, or from the two ints directly. equals and hashCode work by
 * reflection over both fields, so keys with the same pair act as the same key.
 */
package portal.config.ethernet.erps;

import unnamed.Expression2;
import unnamed.ProtectedChannel;
import unnamed.ReflectionUtils;

public final class IndexSlot implements Expression2
{
  private final int _index;
  private final int _slot;
  public IndexSlot(final ProtectedChannel channel)
  {
    super();
    this._index = channel.getPrimary().getNumber();
    this._slot = channel.getIndex();
  }
  public IndexSlot(final int index, final int slot)
  {
    super();
    this._index = index;
    this._slot = slot;
  }
  public final boolean equals(final Object obj)
  {
    return ReflectionUtils.reflectionEquals(this, obj);
  }
  public final int hashCode()
  {
    return ReflectionUtils.reflectionHashCode(this);
  }
}
