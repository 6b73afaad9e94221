/*
 * Reports whether the interface chosen in the routing table's first row needs a next hop. An empty
 * table gives false. A first row with no interface gives null, and otherwise the interface's own
 * answer is returned. inverse ignores writes, so the value is read-only.
 */
package portal.config.networking;

import portal.publishers.Operation;
import portal.publishers.Stateful;

import unnamed.DisplayFlags;
import unnamed.ConnectionDescription;

final class RequiresNextHopOperation
  implements Operation
{
  private StaticRouting.RoutingTable table;
  
  RequiresNextHopOperation(StaticRouting.RoutingTable routingTable)
  {
    this.table = routingTable;
  }
  
  public final Stateful[] getOperands()
  {
    return new Stateful[] { this.table };
  }
  
  public final Object operate()
  {
    boolean requiresNextHop;
    if (this.table.rowCount() >= 1)
    {
      ConnectionDescription ipInterface = (ConnectionDescription)this.table.ipInterface().valueAt(0);
      if (ipInterface == null) {
        return null;
      }
      if ((this.table.rowCount() > 0) && (ipInterface.requiresNextHop())) {
        requiresNextHop = true;
      } else {
        requiresNextHop = false;
      }
    }
    else
    {
      requiresNextHop = false;
    }
    return DisplayFlags.box(requiresNextHop);
  }
  
  public final void inverse(Object value) {}
}
