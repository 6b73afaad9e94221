/*
 * Builds the trap destinations table for a scope by overlaying cell handlers on its raw columns.
 * The address and port cells go through accessor objects that receive the column set. The enabled
 * cell is derived from the suspend column through an IPv4 unicast check. The overlay is exposed
 * through the column interface with FilteredTable2, together with the destination address column
 * and the all-zeros IPv4 and IPv6 addresses.
 */
package portal.config.networking;

import portal.publishers.ColumnProxies;
import portal.publishers.FilteredTable2;
import portal.publishers.OverlayTable;

import unnamed.IPv4UnicastCheck;
import unnamed.IpAddress;
import unnamed.Scope;

import syviza.definition.Tables;

public final class TrapDestinationsFactory
{
  public static TrapDestinationsColumns createTrapDestinations(Scope context)
  {
    OverlayTable checks = new OverlayTable(context.columns(Tables.TrapDestinations.class));
    TrapDestinationsColumns columns = (TrapDestinationsColumns)ColumnProxies.create(TrapDestinationsColumns.class);
    checks.setCell(columns.destinationIpAddress(), new TrapAddressAccessor(columns));
    checks.setCellFrom(columns.enabled(), columns.suspend(), new IPv4UnicastCheck());
    checks.setCell(columns.destinationUdpPort(), new TrapValueAccessor(columns));
    return (TrapDestinationsColumns)FilteredTable2.proxyOf(TrapDestinationsColumns.class, checks, columns.destinationIpAddress(), IpAddress.ALL_ZEROS_IPV4, IpAddress.ALL_ZEROS_IPV6);
  }
}
