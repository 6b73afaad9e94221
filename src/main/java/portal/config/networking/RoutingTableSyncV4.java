/*
 * Syncs the editable list of non-default routes of one family with the shared static routing
 * table. Default routes stay in their slots for DefaultRouteSync to manage. refineRows writes each
 * valid row into the next non-default slot and records each invalid row under its position in the
 * edited list. lookupRows rebuilds the list from stored routes and splices the rejected rows back
 * in at those positions, so they reappear with ok false.
 */
package portal.config.networking;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import portal.publishers.DataSource;
import portal.publishers.RowValues;
import portal.publishers.TableEdits;
import portal.publishers.TableSync;
import portal.publishers.ValueModel;
import portal.status.ip.IpInterfacesTable;

import unnamed.IpAddressType;
import unnamed.DisplayFlags;
import unnamed.NumberUtil;
import unnamed.ConnectionDescription;

final class RoutingTableSyncV4
  implements TableSync
{
  private IpInterfacesTable interfaces;
  private StaticRouting.StaticRoutingTable staticTable;
  private IpAddressType defaultRow;
  /**
   * Holds a SortedMap from edit-list position to the rejected row stored there.
   */
  private ValueModel results;
  
  RoutingTableSyncV4(IpInterfacesTable interfaces, StaticRouting.StaticRoutingTable staticTable, IpAddressType family, ValueModel results)
  {
    this.interfaces = interfaces;
    this.staticTable = staticTable;
    this.defaultRow = family;
    this.results = results;
  }
  
  public final DataSource[] getSources()
  {
    return new DataSource[] { this.interfaces, this.staticTable, this.results };
  }
  
  public final Integer getLimit()
  {
    return NumberUtil.boxInt(this.staticTable.capacity());
  }
  
  public final List refineRows(List rows, Object target)
  {
    StaticRouting.RoutingTable routingTable = (StaticRouting.RoutingTable)target;
    Map interfaceMap = RoutingTableBuilder.interfacesByType(this.interfaces);
    SortedMap rejected = new TreeMap();
    // index walks slots of staticTable, while position counts rows of the edited list. They drift
    // apart on default-route slots and on rejected rows.
    int index = 0;
    int position = 0;
    for (RowValues row : (List<RowValues>)rows)
    {
      // default routes are kept in place
      for (; RoutingTableBuilder.isDefaultRoute(this.staticTable, index, this.defaultRow); index++) {}
      // Because of the skip above, a default route in slot 0 makes the first edited route land in
      // slot 1.
      ConnectionDescription ipInterface = (ConnectionDescription)row.get(routingTable.ipInterface());
      RowValues routeRow = RoutingTableBuilder.createRouteRow(this.interfaces, routingTable, interfaceMap, row, ipInterface);
      if (RoutingTableBuilder.isRouteValid(routeRow, routingTable, this.interfaces, false))
      {
        routeRow.writeTo(this.staticTable, index);
        if (ipInterface != null) {
          this.staticTable.ifIndex().setValueAt(index, ipInterface.getInterfaceType());
        }
        index++;
      }
      else
      {
        // A rejected row takes no slot, so index stays put and the next valid row reuses that
        // slot.
        rejected.put(NumberUtil.boxInt(position), routeRow.with(routingTable.ok(), DisplayFlags.box(false)));
      }
      position++;
    }
    List obsolete = new ArrayList();
    // Non-default rows past the last written slot are leftovers from a longer earlier list.
    for (int i = index; i < this.staticTable.rowCount(); i++) {
      if (!RoutingTableBuilder.isDefaultRoute(this.staticTable, i, this.defaultRow)) {
        obsolete.add(NumberUtil.boxInt(i));
      }
    }
    TableEdits.removeRows(this.staticTable, obsolete);
    // The whole map is replaced, so rejections from earlier edits do not linger.
    this.results.update(rejected);
    return null;
  }
  
  public final List lookupRows(Object target)
  {
    StaticRouting.RoutingTable routingTable = (StaticRouting.RoutingTable)target;
    ArrayList rows = new ArrayList();
    Map interfaceMap = RoutingTableBuilder.interfacesByType(this.interfaces);
    int position = 0;
    for (int i = 0; i < this.staticTable.rowCount(); i++) {
      if (!RoutingTableBuilder.isDefaultRoute(this.staticTable, i, this.defaultRow))
      {
        // Worked trace: edits A (valid), B (invalid), C (valid) store A and C with rejected {1:
        // B}. The loop adds A, then at position 1 inserts B before C, giving A, B, C.
        position = appendRows(this.results, rows, position);
        RoutingTableBuilder.addRoutingRow(this.staticTable, this.interfaces, routingTable, rows, interfaceMap, i, false);
        position++;
      }
    }
    appendRows(this.results, rows, position);
    return rows;
  }
  
  // Adds the rejected rows stored for consecutive positions starting at position.
  private static int appendRows(ValueModel results, ArrayList rows, int position)
  {
    for (RowValues row = (RowValues)((SortedMap)results.current()).get(NumberUtil.boxInt(position)); row != null; row = (RowValues)((SortedMap)results.current()).get(NumberUtil.boxInt(position)))
    {
      position++;
      rows.add(row);
    }
    return position;
  }
}
