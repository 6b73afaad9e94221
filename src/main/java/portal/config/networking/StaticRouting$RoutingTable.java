package portal.config.networking;

import portal.publishers.DataColumn;
import portal.publishers.StateColumn;

/**
 * Routing table columns adding per-row ok state, the chosen interface and the IP row.
 */
public abstract interface StaticRouting$RoutingTable
  extends StaticRouting$StaticRoutingTable
{
  public abstract StateColumn ok();
  
  public abstract DataColumn ipInterface();
  
  public abstract StateColumn ipRow();
}
