/*
 * Reports the ok flag of the first routing row and treats an empty table as true. The sync classes
 * here set ok to false on rejected rows, so a shown rejected first row makes this false.
 */
package portal.config.networking;

import portal.publishers.Operation;
import portal.publishers.Stateful;

import unnamed.DisplayFlags;

final class RouteTableEmptyCheck
  implements Operation
{
  private StaticRouting.RoutingTable table;
  
  RouteTableEmptyCheck(StaticRouting.RoutingTable routingTable)
  {
    this.table = routingTable;
  }
  
  public final Stateful[] getOperands()
  {
    return new Stateful[] { this.table };
  }
  
  public final Object operate()
  {
    if (this.table.rowCount() == 0) {
      return DisplayFlags.box(true);
    }
    return (Boolean)this.table.ok().valueAt(0);
  }
  
  public final void inverse(Object value) {}
}
