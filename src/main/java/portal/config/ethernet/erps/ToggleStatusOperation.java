/*
 * Two-way mapping between a boolean cell and a MEP address type: true reads as MEP_ID and false as
 * MAC_ADDRESS. inverse writes true only for MEP_ID, so MAC_ADDRESS or any other type stores false.
 * getOperands lists the single cell as the operation's operand.
 */
package portal.config.ethernet.erps;

import unnamed.DisplayFlags;

import syviza.definition.MEPAddressType;

final class ToggleStatusOperation implements portal.publishers.Operation
{
  private portal.publishers.ValueCell cell;
  ToggleStatusOperation(final portal.publishers.ValueCell cell)
  {
    super();
    this.cell = cell;
  }
  public final portal.publishers.Stateful[] getOperands() {
    return new portal.publishers.Stateful[] {
      this.cell
    };
  }
  public final Object operate()
  {
    if(((Boolean)this.cell.getValue()).booleanValue())
    {
      return MEPAddressType.MEP_ID;
    } else
    {
      return MEPAddressType.MAC_ADDRESS;
    } 
  }
  public final void inverse(final Object obj)
  {
    final MEPAddressType addresstype = (MEPAddressType)obj;
    this.cell.setValue(DisplayFlags.box(MEPAddressType.MEP_ID.equals(addresstype)));
  }
}
