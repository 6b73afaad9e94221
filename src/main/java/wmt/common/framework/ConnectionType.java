/*
 * Declares named connection types grouped by port group; some are children of a parent type, and
 * each is given a decimal amount. Only the name is stored, so toString renders it as
 * ConnectionType.<name> and compareTo orders types alphabetically by it.
 */
package wmt.common.framework;

import java.math.BigDecimal;

import unnamed.Checks;
import unnamed.Strings;

public final class ConnectionType
    implements Comparable
{

    private ConnectionType(String typeName, PortGroupType groupType, int index, ConnectionType parent, BigDecimal amount)
    {
        // Each constant must supply these three arguments; top-level types pass null as parent and
        // 0 as index.
        Checks.requireNonNull(typeName, groupType, amount);
        name = typeName;
    }

    public final String toString()
    {
        return new StringBuffer().append("ConnectionType.").append(name).toString();
    }

    public final int compareTo(Object other)
    {
        // The cast means that comparing with anything other than a ConnectionType throws
        // ClassCastException.
        ConnectionType that = (ConnectionType)other;
        return name.compareTo(that.name);
    }

    /**
     * BigDecimal.valueOf(5, 1) is 0.5 and valueOf(10, 1) is 1.0, both with scale 1. Both must be
     * declared above the constants, because static fields initialize in textual order and a later
     * one would still be null when passed.
     */
    private static final BigDecimal HALF = BigDecimal.valueOf(5L, 1);
    private static final BigDecimal UNIT = BigDecimal.valueOf(10L, 1);
    public static final ConnectionType RING = new ConnectionType(Strings.CONNECTION_TYPE_RING.format(new String[0]), PortGroupType.ETHERNET_TDM, 0, null, HALF);
    public static final ConnectionType RING_ALTERNATE = new ConnectionType(Strings.CONNECTION_TYPE_RING_ALTERNATE.format(new String[0]), PortGroupType.ETHERNET_TDM, 0, null, UNIT);
    /**
     * The excess and side variants name an earlier constant as parent, which for the same reason
     * must already be initialized at this point.
     */
    public static final ConnectionType RING_EXCESS_EAST = new ConnectionType("RingExcessEast", PortGroupType.ETHERNET_TDM, 1, RING_ALTERNATE, HALF);
    public static final ConnectionType RING_EXCESS_WEST = new ConnectionType("RingExcessWest", PortGroupType.ETHERNET_TDM, 2, RING_ALTERNATE, HALF);
    private static ConnectionType AUXILIARY = new ConnectionType(Strings.CONNECTION_TYPE_AUXILIARY.format(new String[0]), PortGroupType.AUX, 0, null, HALF);
    public static final ConnectionType AUXILIARY_EXCESS_EAST = new ConnectionType("AuxiliaryExcessEast", PortGroupType.AUX, 1, AUXILIARY, HALF);
    public static final ConnectionType AUXILIARY_EXCESS_WEST = new ConnectionType("AuxiliaryExcessWest", PortGroupType.AUX, 2, AUXILIARY, HALF);
    private static ConnectionType WAYSIDE = new ConnectionType(Strings.CONNECTION_TYPE_WAYSIDE.format(new String[0]), PortGroupType.WAYSIDE, 0, null, HALF);
    public static final ConnectionType WAYSIDE_EAST = new ConnectionType("WaysideEast", PortGroupType.WAYSIDE, 1, WAYSIDE, HALF);
    public static final ConnectionType WAYSIDE_WEST = new ConnectionType("WaysideWest", PortGroupType.WAYSIDE, 2, WAYSIDE, HALF);
    private final String name;

    static 
    {
        ConnectionType aconnectiontype[] = {
            RING, AUXILIARY, WAYSIDE
        };
    }
}
