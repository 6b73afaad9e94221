package portal.config.ethernet.erps;

import unnamed.Expression2;
import unnamed.ProtectedChannel;
import unnamed.ProtectionRole;
import unnamed.ReflectionUtils;

/**
 * Key of a port in a group mask: the side (layout) the port is on and its index on that side;
 * equality and hashing compare both fields by reflection.
 */
final class PortKeyWrapper implements Expression2
{
  private final ProtectionRole _layout;
  private final int _index;

  PortKeyWrapper(final ProtectedChannel port)
  {
    this(port.getLayout(), port.getIndex());
  }

  PortKeyWrapper(final ProtectionRole layout, final int index)
  {
    this._layout = layout;
    this._index = index;
  }

  final ProtectionRole getLayout()
  {
    return this._layout;
  }

  final int getIndex()
  {
    return this._index;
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
