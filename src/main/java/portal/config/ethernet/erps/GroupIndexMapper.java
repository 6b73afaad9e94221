package portal.config.ethernet.erps;

import java.util.Map;

import unnamed.IndexMapper;
import unnamed.ProtectedChannel;
import unnamed.ProtectionRole;
import unnamed.ValueProvider3;

/**
 * Maps the bits of a port's group mask to ports and back. The primary mask holds the ports on the
 * port's own side, the secondary mask those on the opposite side; bit n (from the lowest) is the
 * port with index n on that side.
 */
final class GroupIndexMapper implements ValueProvider3, IndexMapper
{
  private final ProtectionRole side;
  private final Map portMap;

  /**
   * The map holds each port under its PortKeyWrapper.
   */
  GroupIndexMapper(final ProtectionRole layout, final Map portMap, final boolean primary)
  {
    this.side = primary ? layout : layout.getOpposite();
    this.portMap = portMap;
  }

  /**
   * The port of the bit, or null when no port of the table has it.
   */
  public final Object provide(final int i)
  {
    return this.portMap.get(new PortKeyWrapper(this.side, i));
  }

  /**
   * The bit of the port, or null for a port on the other side.
   */
  public final Integer indexFor(final Object o)
  {
    final PortKeyWrapper key = new PortKeyWrapper((ProtectedChannel) o);
    if (!this.side.equals(key.getLayout()))
      return null;
    return new Integer(key.getIndex());
  }
}
