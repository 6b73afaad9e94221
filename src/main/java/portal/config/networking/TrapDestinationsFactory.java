package portal.config.networking;

import portal.publishers.ColumnProxies;
import portal.publishers.FilteredTable2;
import portal.publishers.OverlayTable;

import unnamed.IPv4UnicastCheck;
import unnamed.IpAddress;
import unnamed.Scope;

import syviza.definition.Tables;

/**
 * Builds the trap destination columns with checks on address, enabled pair and UDP port.
 */
public final class TrapDestinationsFactory
{
  private static Class trapDestinationClass;
  private static Class columnsClass;
  
  public static TrapDestinationsColumns createTrapDestinations(Scope context)
  {
    // Class lookups are cached in static fields on first use; the lookups are not synchronised.
    Class tablesClass = trapDestinationClass;
    if (tablesClass == null)
    {
      tablesClass = new Tables.TrapDestinations[0].getClass().getComponentType();
      trapDestinationClass = tablesClass;
    }
    OverlayTable checks = new OverlayTable(context.columns(tablesClass));
    Class columnsType = columnsClass;
    if (columnsType == null)
    {
      columnsType = new TrapDestinationsColumns[0].getClass().getComponentType();
      columnsClass = columnsType;
    }
    TrapDestinationsColumns columns = (TrapDestinationsColumns)ColumnProxies.create(columnsType);
    checks.setCell(columns.destinationIpAddress(), new TrapAddressAccessor(columns));
    // The IPv4 unicast check applies to the enabled and suspend columns as a pair.
    checks.setCellFrom(columns.enabled(), columns.suspend(), new IPv4UnicastCheck());
    checks.setCell(columns.destinationUdpPort(), new TrapValueAccessor(columns));
    Class resultType = columnsClass;
    if (resultType == null)
    {
      resultType = new TrapDestinationsColumns[0].getClass().getComponentType();
      columnsClass = resultType;
    }
    // The columns are filtered on the destination address using the empty and any addresses.
    return (TrapDestinationsColumns)FilteredTable2.proxyOf(resultType, checks, columns.destinationIpAddress(), IpAddress.ALL_ZEROS_IPV4, IpAddress.ALL_ZEROS_IPV6);
  }
}
