/*
 * Passes the superclass the route interface-index column, the value Decimal 6 and the route status
 * column, and builds a row's instance index from its destination, mask, a fixed 0 and its next
 * hop, in that order, with each address as an IPv4 instance component.
 */
package portal.config.networking;

import portal.publishers.ColumnValueGetter;
import portal.publishers.ValueKeyPair;

import unnamed.Decimal;
import unnamed.InstanceInt;
import unnamed.InstanceIpV4;
import unnamed.IpAddress;
import unnamed.ObjectIdentifier2;
import unnamed.PersistentRecord;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

final class RouteRecordFactory extends ValueKeyPair {
    private static final int REMOVE_STATUS = 6;

    public RouteRecordFactory() {
        super(MibDefinitions.ipCidrRouteIfIndex, new Decimal(6.0d), MibDefinitions.ipCidrRouteStatus);
    }

    public final ObjectIdentifier2 getInstance(ColumnValueGetter row) {
        return new ObjectIdentifier2(makeIp(row, MibDefinitions.ipCidrRouteDest), makeIp(row, MibDefinitions.ipCidrRouteMask), new InstanceInt(0), makeIp(row, MibDefinitions.ipCidrRouteNextHop));
    }

    private PersistentRecord makeIp(ColumnValueGetter row, ObjectDef def) {
        // The column must hold an IpAddress; its bytes go straight into InstanceIpV4.
        return new InstanceIpV4(((IpAddress) row.getValue2(def)).getBytes());
    }
}
