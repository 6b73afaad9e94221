/*
 * Translates between the device's IPv6 static routing table, a fixed set of slots, and the
 * editor's route rows with a CIDR destination. Each slot holds a destination, a numeric mask, an
 * interface and a next hop. A slot whose interface is InterfaceType.NONE counts as empty.
 * refineRows overwrites slots from the front and marks the rest empty, and lookupRows skips empty
 * slots.
 */
package portal.config.networking;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.DataSource;
import portal.publishers.RowValues;
import portal.publishers.RowBuilder;
import portal.publishers.TableSync;
import portal.status.ip.CidrAddress;

import unnamed.NumberUtil;
import unnamed.Decimal;
import unnamed.InterfaceType;
import unnamed.IpAddress;

import syviza.definition.Tables;

final class Ipv6StaticRoutingSync
  implements TableSync
{
  private Tables.IpV6StaticRoutingTable table;
  
  Ipv6StaticRoutingSync(Tables.IpV6StaticRoutingTable table)
  {
    this.table = table;
  }
  
  public final DataSource[] getSources()
  {
    return new DataSource[] { this.table };
  }
  
  public final Integer getLimit()
  {
    // Counts all slots, empty ones included, so the editor can hold as many rows as there are
    // slots.
    return NumberUtil.boxInt(this.table.rowCount());
  }
  
  public final List refineRows(List rows, Object target)
  {
    StaticRouting.StaticRoutingTable routes = (StaticRouting.StaticRoutingTable)target;
    int i = 0;
    for (RowValues row : (List<RowValues>)rows)
    {
      RowBuilder builder = new RowBuilder();
      builder.put(this.table.dest(), ((CidrAddress)row.get(routes.dest())).getIpAddress());
      // The mask is stored as a number. lookupRows reads it back with intValue as the prefix
      // length of the rebuilt CIDR address.
      builder.put(this.table.mask(), new Decimal(((CidrAddress)row.get(routes.dest())).getMask()));
      // The route row's ifIndex value goes into the slot's interface column, which lookupRows
      // later reads as the empty marker.
      builder.put(this.table.ipInterface(), row.get(routes.ifIndex()));
      builder.put(this.table.nextHop(), row.get(routes.nextHop()));
      new RowValues(builder).overwrite(this.table, i);
      i++;
    }
    // the remaining slots are marked as unused
    for (; i < this.table.rowCount(); i++) {
      // Only the interface column is reset. Destination, mask and next hop keep their old values
      // but are ignored once the slot reads as NONE.
      this.table.ipInterface().setValueAt(i, InterfaceType.NONE);
    }
    return null;
  }
  
  public final List lookupRows(Object target)
  {
    StaticRouting.StaticRoutingTable routes = (StaticRouting.StaticRoutingTable)target;
    ArrayList rows = new ArrayList();
    for (int i = 0; i < this.table.rowCount(); i++)
    {
      InterfaceType type = (InterfaceType)this.table.ipInterface().valueAt(i);
      if (type != InterfaceType.NONE)
      {
        RowBuilder builder = new RowBuilder();
        builder.put(routes.dest(), new CidrAddress((IpAddress)this.table.dest().valueAt(i), ((Decimal)this.table.mask().valueAt(i)).intValue()));
        builder.put(routes.instance(), this.table.instance().valueAt(i));
        builder.put(routes.nextHop(), this.table.nextHop().valueAt(i));
        builder.put(routes.ifIndex(), type);
        rows.add(new RowValues(builder));
      }
    }
    return rows;
  }
}
