/*
 * Decides for each (row, column) pair whether a routing table cell applies. The next-hop column
 * applies only to rows whose interface needs a next hop, and every other column always applies.
 */
package portal.config.networking;

import portal.publishers.MutableTable;

import unnamed.ConnectionDescription;
import unnamed.ObjectFilter;
import unnamed.Pair;

final class NextHopFilter implements ObjectFilter
{
    private NetworkConfigPanel owner;

    NextHopFilter(final NetworkConfigPanel owner) {
        this.owner = owner;
    }

    @Override
    public final boolean applies(final Object o) {
        final Pair pair;
        if ((pair = (Pair)o)._y.equals(this.owner.routingTable.nextHop())) {
            final ConnectionDescription connectionDescription;
            // A row with no interface set yet rejects the next-hop column.
            if ((connectionDescription = (ConnectionDescription)((MutableTable)pair._x).getValue2(this.owner.routingTable.ipInterface())) == null) {
                return false;
            }
            return connectionDescription.requiresNextHop();
        }
        return true;
    }
}
