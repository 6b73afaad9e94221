/*
 * Exposes the next hop of the routing table's first row as one readable and writable value. With
 * no rows, operate returns the wildcard address of the configured family, and inverse discards the
 * value because there is no row to write into.
 */
package portal.config.networking;

import portal.publishers.Operation;
import portal.publishers.Stateful;

import unnamed.IpAddressType;
import unnamed.IpAddress;

final class FirstNextHopOperation
  implements Operation
{
  private StaticRouting.RoutingTable table;
  private IpAddressType defaultValue;
  
  FirstNextHopOperation(StaticRouting.RoutingTable routingTable, IpAddressType family)
  {
    this.table = routingTable;
    this.defaultValue = family;
  }
  
  public final Stateful[] getOperands()
  {
    return new Stateful[] { this.table };
  }
  
  public final Object operate()
  {
    if (this.table.rowCount() > 0) {
      return (IpAddress)this.table.nextHop().valueAt(0);
    }
    return this.defaultValue.getWildcardAddress();
  }
  
  public final void inverse(Object value)
  {
    IpAddress nextHop = (IpAddress)value;
    if (this.table.rowCount() > 0) {
      this.table.nextHop().setValueAt(0, nextHop);
    }
  }
}
