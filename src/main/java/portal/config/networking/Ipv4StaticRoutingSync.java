/*
 * Translates between the device's IPv4 static routing table and the editor's route rows. The
 * device table stores destination and mask as two addresses; the route rows use a single CIDR
 * destination. refineRows writes the rows from slot 0 and truncates the rest. lookupRows rebuilds
 * one row per stored entry and also carries the instance column, which refineRows never writes.
 */
package portal.config.networking;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.DataSource;
import portal.publishers.RowValues;
import portal.publishers.RowBuilder;
import portal.publishers.TableEdits;
import portal.publishers.TableSync;
import portal.status.ip.CidrAddress;

import unnamed.NumberUtil;
import unnamed.IpAddress;

import syviza.definition.Tables;

final class Ipv4StaticRoutingSync
  implements TableSync
{
  private Tables.IpV4StaticRoutingTable table;
  
  Ipv4StaticRoutingSync(Tables.IpV4StaticRoutingTable table)
  {
    this.table = table;
  }
  
  public final DataSource[] getSources()
  {
    return new DataSource[] { this.table };
  }
  
  public final Integer getLimit()
  {
    // Caps the editor at the table's capacity rather than at its current row count.
    return NumberUtil.boxInt(this.table.capacity());
  }
  
  public final List refineRows(List rows, Object target)
  {
    StaticRouting.StaticRoutingTable routes = (StaticRouting.StaticRoutingTable)target;
    int count = 0;
    for (RowValues row : (List<RowValues>)rows)
    {
      RowBuilder builder = new RowBuilder();
      builder.put(this.table.dest(), ((CidrAddress)row.get(routes.dest())).getIpAddress());
      builder.put(this.table.mask(), ((CidrAddress)row.get(routes.dest())).getMaskAsAddress());
      builder.put(this.table.ifIndex(), row.get(routes.ifIndex()));
      builder.put(this.table.nextHop(), row.get(routes.nextHop()));
      new RowValues(builder).writeTo(this.table, count);
      count++;
    }
    // Drops stored entries past the last written row. For example, 3 edited rows over 5 stored
    // entries removes slots 3 and 4.
    TableEdits.truncate(this.table, count);
    return null;
  }
  
  public final List lookupRows(Object target)
  {
    StaticRouting.StaticRoutingTable routes = (StaticRouting.StaticRoutingTable)target;
    ArrayList rows = new ArrayList();
    for (int i = 0; i < this.table.rowCount(); i++)
    {
      RowBuilder builder = new RowBuilder();
      builder.put(routes.dest(), new CidrAddress((IpAddress)this.table.dest().valueAt(i), ((IpAddress)this.table.mask().valueAt(i)).prefixLength()));
      builder.put(routes.instance(), this.table.instance().valueAt(i));
      builder.put(routes.nextHop(), this.table.nextHop().valueAt(i));
      builder.put(routes.ifIndex(), this.table.ifIndex().valueAt(i));
      rows.add(new RowValues(builder));
    }
    return rows;
  }
}
