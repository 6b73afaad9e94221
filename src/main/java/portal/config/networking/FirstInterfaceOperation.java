package portal.config.networking;

import portal.publishers.Operand;
import portal.publishers.ReversibleOperation;

import unnamed.ConnectionDescription;

/**
 * Reversible value for the interface of the first routing row.
 */
final class FirstInterfaceOperation
  implements ReversibleOperation
{
  private StaticRouting.RoutingTable table;
  
  FirstInterfaceOperation(StaticRouting.RoutingTable routingTable)
  {
    this.table = routingTable;
  }
  
  public final Operand[] getOperands()
  {
    return new Operand[] { this.table };
  }
  
  public final Object operate()
  {
    if (this.table.rowCount() > 0) {
      return (ConnectionDescription)this.table.ipInterface().valueAt(0);
    }
    // An empty table reads as null, and writing to it is ignored.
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
