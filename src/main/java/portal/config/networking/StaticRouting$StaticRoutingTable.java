package portal.config.networking;

import portal.publishers.ColumnGroup;
import portal.publishers.DataColumn;
import portal.publishers.StateColumn;
import portal.publishers.TableColumns;

/**
 * Column set shared by the static routing tables: instance, destination network, interface index
 * and next hop.
 */
public abstract interface StaticRouting$StaticRoutingTable
  extends TableColumns, ColumnGroup
{
  public abstract StateColumn instance();
  
  public abstract DataColumn dest();
  
  public abstract DataColumn ifIndex();
  
  public abstract DataColumn nextHop();
}
