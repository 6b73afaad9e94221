/*
 * Syncs a one-row editor view of the default route for one address family with the shared static
 * routing table. refineRows turns the edited row into a default route and writes it over the first
 * stored default route, deleting any further ones. A row that fails validation is kept in results
 * instead of being stored. lookupRows shows the stored default route if there is one, and
 * otherwise that rejected row, so a failed edit stays visible with its ok flag false.
 */
package portal.config.networking;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import portal.publishers.DataSource;
import portal.publishers.RowValues;
import portal.publishers.NullableValue;
import portal.publishers.TableEdits;
import portal.publishers.TableSync;
import portal.publishers.ValueModel;
import portal.status.ip.IpInterfacesTable;
import portal.status.ip.CidrAddress;

import unnamed.IpAddressType;
import unnamed.DisplayFlags;
import unnamed.NumberUtil;
import unnamed.IpAddress;
import unnamed.ConnectionDescription;

final class DefaultRouteSync
  implements TableSync
{
  private IpInterfacesTable interfaces;
  private StaticRouting.StaticRoutingTable staticTable;
  /**
   * The address family passed to RoutingTableBuilder.isDefaultRoute to pick this family's default
   * routes out of the shared table.
   */
  private IpAddressType defaultRow;
  /**
   * Holds a NullableValue wrapping the last rejected row, or null once an edit succeeds or the row
   * is cleared.
   */
  private ValueModel results;
  
  DefaultRouteSync(IpInterfacesTable interfaces, StaticRouting.StaticRoutingTable staticTable, IpAddressType family, ValueModel results)
  {
    this.interfaces = interfaces;
    this.staticTable = staticTable;
    this.defaultRow = family;
    this.results = results;
  }
  
  /**
   * Used only when the editor row is empty, so that clearing the view removes every stored default
   * route of the family.
   */
  private void collectMatchingIndexes(StaticRouting.StaticRoutingTable table, List indexes)
  {
    for (int i = 0; i < table.rowCount(); i++) {
      if (RoutingTableBuilder.isDefaultRoute(table, i, this.defaultRow)) {
        indexes.add(NumberUtil.boxInt(i));
      }
    }
  }
  
  public final DataSource[] getSources()
  {
    return new DataSource[] { this.interfaces, this.staticTable, this.results };
  }
  
  /**
   * The editor view holds at most one row, the single default route.
   */
  public final Integer getLimit()
  {
    return NumberUtil.boxInt(1);
  }
  
  public final List refineRows(List rows, Object target)
  {
    StaticRouting.RoutingTable routingTable = (StaticRouting.RoutingTable)target;
    Map interfaceMap = RoutingTableBuilder.interfacesByType(this.interfaces);
    List obsolete = new ArrayList();
    // An empty edit list means the user removed the default route.
    RowValues row = rows.size() == 0 ? null : (RowValues)rows.get(0);
    RowValues rejected = null;
    if (row == null)
    {
      collectMatchingIndexes(this.staticTable, obsolete);
    }
    else
    {
      ConnectionDescription ipInterface = (ConnectionDescription)row.get(routingTable.ipInterface());
      RowValues routeRow = RoutingTableBuilder.createRouteRow(this.interfaces, routingTable, interfaceMap, row, ipInterface);
      if (ipInterface != null) {
        routeRow = routeRow.with(this.staticTable.ifIndex(), ipInterface.getInterfaceType());
      }
      IpAddress nextHop = (IpAddress)routeRow.get(routingTable.nextHop());
      RowValues defaultRoute = routeRow.with(this.staticTable.dest(), new CidrAddress(nextHop.getZeroAddress(), 0));
      boolean handled = false;
      // An invalid route is not written, and handled is already true. The loop below therefore
      // queues every existing default route for removal instead of overwriting one.
      if (!RoutingTableBuilder.isRouteValid(defaultRoute, routingTable, this.interfaces, true))
      {
        rejected = defaultRoute.with(routingTable.ok(), DisplayFlags.box(false));
        handled = true;
      }
      // the first existing default route is replaced, any further ones are removed
      for (int i = 0; i < this.staticTable.rowCount(); i++) {
        if (RoutingTableBuilder.isDefaultRoute(this.staticTable, i, this.defaultRow)) {
          if (handled)
          {
            obsolete.add(NumberUtil.boxInt(i));
          }
          else
          {
            defaultRoute.overwrite(this.staticTable, i);
            handled = true;
          }
        }
      }
      // No default route was stored yet and the new one is valid, so it is appended.
      if (!handled) {
        this.staticTable.addRow(defaultRoute);
      }
    }
    // Removal waits until after the loop so the indexes collected above still point at the right
    // rows.
    TableEdits.removeRows(this.staticTable, obsolete);
    // Always updated, so a null here clears a rejection left by an earlier edit.
    this.results.update(new NullableValue(rejected));
    return null;
  }
  
  public final List lookupRows(Object target)
  {
    StaticRouting.RoutingTable routingTable = (StaticRouting.RoutingTable)target;
    Map interfaceMap = RoutingTableBuilder.interfacesByType(this.interfaces);
    ArrayList rows = new ArrayList();
    for (int i = 0; i < this.staticTable.rowCount(); i++) {
      if (RoutingTableBuilder.isDefaultRoute(this.staticTable, i, this.defaultRow))
      {
        RoutingTableBuilder.addRoutingRow(this.staticTable, this.interfaces, routingTable, rows, interfaceMap, i, true);
        return rows;
      }
    }
    // Reached only when no default route is stored.
    RowValues rejected = (RowValues)((NullableValue)this.results.current()).get();
    if (rejected != null) {
      rows.add(rejected);
    }
    return rows;
  }
}
