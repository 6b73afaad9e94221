/*
 * Maps the routing table to an on/off flag. operate reports whether the table has any rows.
 * inverse changes the table only when the new flag differs from the current state.
 */
package portal.config.networking;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.RowUtils;
import portal.publishers.RowValues;

import unnamed.IpAddressType;
import unnamed.DisplayFlags;

final class HasRoutesOperation
  implements Operation
{
  private StaticRouting.RoutingTable table;
  private IpAddressType defaultValue;
  
  HasRoutesOperation(StaticRouting.RoutingTable routingTable, IpAddressType family)
  {
    this.table = routingTable;
    this.defaultValue = family;
  }
  
  public final Stateful[] getOperands()
  {
    return new Stateful[] { this.table };
  }
  
  private Boolean hasRoutes()
  {
    return DisplayFlags.box(this.table.rowCount() > 0);
  }
  
  public final Object operate()
  {
    return hasRoutes();
  }
  
  public final void inverse(Object value)
  {
    Boolean enabled = (Boolean)value;
    if (hasRoutes() != enabled) {
      if (enabled.booleanValue())
      {
        // Turning the flag on adds one default route row for the configured family. Turning it off
        // hands index 0 to RowUtils.removeRowsFrom.
        RowValues row = RoutingTableBuilder.createDefaultRouteRow(true, this.defaultValue);
        this.table.addRow(row);
      }
      else
      {
        RowUtils.removeRowsFrom(this.table, 0);
      }
    }
  }
}
