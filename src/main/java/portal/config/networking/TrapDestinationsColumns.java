/*
 * Adds typed accessors for the trap destination address, UDP port and enabled flag to the columns
 * that Tables.TrapDestinations defines.
 */
package portal.config.networking;

import portal.publishers.ColumnGroup;
import portal.publishers.DataColumn;

import syviza.definition.Tables;

public abstract interface TrapDestinationsColumns
  extends ColumnGroup, Tables.TrapDestinations
{
  public abstract DataColumn destinationIpAddress();
  
  public abstract DataColumn destinationUdpPort();
  
  public abstract DataColumn enabled();
}
