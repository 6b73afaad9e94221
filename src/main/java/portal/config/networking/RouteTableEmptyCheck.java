package portal.config.networking;

import portal.publishers.Operand;
import portal.publishers.ReversibleOperation;

import unnamed.DisplayFlags;

/**
 * Read-only flag: an empty table counts as ok, otherwise the first row's ok state is returned.
 */
final class RouteTableEmptyCheck
  implements ReversibleOperation
{
  private StaticRouting.RoutingTable table;
  
  RouteTableEmptyCheck(StaticRouting.RoutingTable routingTable)
  {
    this.table = routingTable;
  }
  
  public final Operand[] getOperands()
  {
    return new Operand[] { this.table };
  }
  
  public final Object operate()
  {
    if (this.table.rowCount() == 0) {
      return DisplayFlags.box(true);
    }
    return (Boolean)this.table.ok().valueAt(0);
  }
  
  /**
   * Writes are ignored; the value is derived only.
   */
  public final void inverse(Object value) {}
}
