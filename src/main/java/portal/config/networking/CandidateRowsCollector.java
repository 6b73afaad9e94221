/*
 * Builds a list of addresses for the device from the joined interface table. It scans rows in
 * order and takes the IPv4 and IPv6 addresses of the first LAN-type row that has at least one
 * specified address. If no row qualifies, the list holds only the address the connection manager
 * currently reports.
 */
package portal.config.networking;

import java.util.ArrayList;

import portal.publishers.Operation2;
import portal.publishers.Table;

import unnamed.Decimal;
import unnamed.InterfaceType;
import unnamed.InterfaceTypeSets;
import unnamed.IpAddress;

import wmt.common.framework.ConnectionManager;

import syviza.definition.Fields;

final class CandidateRowsCollector
  implements Operation2
{
  private Table rows;
  
  CandidateRowsCollector(Table rows)
  {
    this.rows = rows;
  }
  
  public final Object operate()
  {
    ArrayList addresses = new ArrayList();
    for (int i = 0; i < this.rows.rowCount(); i++)
    {
      InterfaceType type = (InterfaceType)InterfaceType.BY_CODE.lookup(((Decimal)this.rows.getValue(i, Fields.INTERFACE_TYPE)).intValue());
      if (InterfaceTypeSets.contains(InterfaceType.LAN, type))
      {
        IpAddress ipv4Address = (IpAddress)this.rows.getValue(i, Fields.IPV4_ADDRESS);
        IpAddress ipv6Address = (IpAddress)this.rows.getValue(i, Fields.IPV6_ADDRESS);
        if (!ipv4Address.isUnspecified()) {
          addresses.add(ipv4Address);
        }
        if (!ipv6Address.isUnspecified()) {
          addresses.add(ipv6Address);
        }
        // Returning inside the loop stops at the first LAN row that added something. A LAN row
        // whose two addresses are both unspecified adds nothing, so the scan moves on to the next
        // row.
        if (!addresses.isEmpty()) {
          return addresses;
        }
      }
    }
    // Reached with an empty list, so the result never comes back empty.
    addresses.add(ConnectionManager.getInstance().getCurrentAddress());
    return addresses;
  }
}
