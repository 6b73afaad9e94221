package portal.config.networking;

import portal.publishers.DataColumn;
import portal.publishers.StateColumn;
import portal.publishers.ColumnGroup;
import portal.publishers.TableColumns;

/**
 * Holds the column sets nested under this name.
 */
public final class StaticRouting {

    /**
     * Routing table columns adding per-row ok state, the chosen interface and the IP row.
     */
    public abstract interface RoutingTable
      extends StaticRoutingTable
    {
      public abstract StateColumn ok();
  
      public abstract DataColumn ipInterface();
  
      public abstract StateColumn ipRow();
    }

    /**
     * Column set shared by the static routing tables: instance, destination network, interface index
     * and next hop.
     */
    public abstract interface StaticRoutingTable
      extends TableColumns, ColumnGroup
    {
      public abstract StateColumn instance();
  
      public abstract DataColumn dest();
  
      public abstract DataColumn ifIndex();
  
      public abstract DataColumn nextHop();
    }

    private StaticRouting() {
    }
}
