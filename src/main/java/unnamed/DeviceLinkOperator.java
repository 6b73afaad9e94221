/*
 * Yields the TwoSlotValue's left cell as an EnumBase, or null when the right cell's Decimal has
 * intValue 0.
 */
package unnamed;

import portal.publishers.Operation2;

final class DeviceLinkOperator implements Operation2
{
  private TwoSlotValue host;
    
  DeviceLinkOperator(TwoSlotValue source)
  { host = source; }
  public final Object operate()
  {
    if (((Decimal)host.right.getValue()).intValue() == 0) return null;
    return (EnumBase)host.left.getValue();
  }
}
