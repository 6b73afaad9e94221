/*
 * Builds a default bundle connectable for an ethernet-and-TDM port group, taking its transmission
 * rate from the ethernet size of the first connection-type option in the size cell.
 */
package unnamed;

import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.PortGroupType;
import wmt.common.framework.TransmissionRate;

final class DefaultSizeSource implements Operation2 {
  private ValueCell sizeSource;

  DefaultSizeSource(SettingsPanel6 owner, ValueCell sizeSource) {
    this.sizeSource = sizeSource;
  }

  /**
   * The size cell must hold a non-empty list whose first element is a ConnectionTypeOptions; an
   * empty list makes get(0) throw IndexOutOfBoundsException.
   */
  public Object operate() {
    TransmissionRate type = ((ConnectionTypeOptions) ( (List) sizeSource
        .getValue() ).get( 0) ).getSize(PortType.ethernet).getUnit();
    return new BundleConnectable(PortGroupType.ETHERNET_TDM, PortAllocationModel.KEY_H,
        ConnectionType.UNKNOWN, PortKind.ethernetAndTdm, type); 
  }
}
