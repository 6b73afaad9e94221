/*
 * Filter over pairs of a table row and a target PortReference that decides which targets are
 * accepted for that row.
 */
package portal.config.ncm;

import portal.publishers.RowValues;

import unnamed.ConnectionType;
import unnamed.Decimal;
import unnamed.ObjectFilter;
import unnamed.Pair;

final class ConnectivityFilter implements ObjectFilter {

  ConnectivityFilter(final NcmSidebarPanel connectivityParent) {}

  public boolean applies(final Object filterSource) {
    final Object pair = filterSource;
    final PortReference to = (PortReference)((Pair)pair)._y;
    final RowValues row = (RowValues)((Pair)pair)._x;
    // The row's id column, read as a Decimal, gives the port number of a CHANNEL_ONE reference
    // that the target is compared against.
    final PortReference channelOne = new PortReference(ConnectionType.CHANNEL_ONE, ((Decimal)row.getValue2(NcmMappings.idColumn)).intValue());
    // A pair is rejected when the target is on CHANNEL_TWO, or when the target is valid and either
    // equals CHANNEL_ONE at the row's id or has a protection-pair type. Invalid targets are always
    // accepted. Example: row id 4 rejects (CHANNEL_ONE, 4) but accepts (CHANNEL_ONE, 5).
    return (to.getConnectable() == ConnectionType.CHANNEL_TWO ||
            ((to.isValid()) &&
             (channelOne.equals(to) ||
              to.getConnectable().isProtectionPair()))) ? false : true;
  }

}
