/*
 * Exposes the interface of the routing table's first row as one readable and writable value.
 * operate returns null for an empty table, and inverse drops the value when there is no row to
 * hold it.
 */
package portal.config.networking;

import portal.publishers.Operation;
import portal.publishers.Stateful;

import unnamed.ConnectionDescription;

final class FirstInterfaceOperation
  implements Operation
{
  private StaticRouting.RoutingTable table;
  
  FirstInterfaceOperation(StaticRouting.RoutingTable routingTable)
  {
    this.table = routingTable;
  }
  
  public final Stateful[] getOperands()
  {
    return new Stateful[] { this.table };
  }
  
  public final Object operate()
  {
    if (this.table.rowCount() > 0) {
      return (ConnectionDescription)this.table.ipInterface().valueAt(0);
    }
    return null;
  }
  
  public final void inverse(Object value)
  {
    ConnectionDescription ipInterface = (ConnectionDescription)value;
    if (this.table.rowCount() > 0) {
      this.table.ipInterface().setValueAt(0, ipInterface);
    }
  }
}
