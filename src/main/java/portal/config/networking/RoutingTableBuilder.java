/*
 * Builds and publishes routing tables for one IP version by joining the stored static routes with
 * the IP interfaces table. loadStaticRoutes picks the v4 or v6 static table. buildRoutingTable
 * combines it with the interfaces through a DefaultRouteSync and registers the result in the
 * scope. Each publish method wraps one derived operation on that table as a cell. Rows are matched
 * to interfaces by interface type through interfacesByType. addRoutingRow copies static rows and
 * flags each one with isRouteValid, and createRouteRow fills interface fields into edited rows.
 */
package portal.config.networking;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import portal.publishers.ColumnValueGetter;
import portal.publishers.CombinedTable;
import portal.publishers.NullableValue;
import portal.publishers.PublisherWrapper;
import portal.publishers.RowValues;
import portal.publishers.TableProxy;
import portal.publishers.ValueCell;
import portal.publishers.ValueRow;
import portal.status.ip.CidrAddress;
import portal.status.ip.IpInterfacesFactory;
import portal.status.ip.IpInterfacesTable;

import unnamed.ConnectionDescription;
import unnamed.DisplayFlags;
import unnamed.EmptyMarker;
import unnamed.InterfaceDescription;
import unnamed.InterfaceType;
import unnamed.IpAddress;
import unnamed.IpAddressType;
import unnamed.KeyedValue;
import unnamed.Scope;
import unnamed.TypedKey;

import wmt.common.framework.DeviceType;
import wmt.common.framework.InterfaceOption;

import syviza.definition.Tables;

public final class RoutingTableBuilder
{
    /**
     * These are marker keys for the memory scalars of each version: the two tree keys serve
     * fetchRoutingTable and the two plain keys serve buildRoutingTable.
     */
    private static EmptyMarker ipv4TreeKey;
    private static EmptyMarker ipv4Key;
    private static EmptyMarker ipv6Key;
    /**
     * A proxy of the static routing table type, made once in the static block. Proxies like this
     * supply column keys without a backing table, as createDefaultRouteRow shows with a routing
     * table proxy.
     */
    public static final StaticRouting.StaticRoutingTable staticRoutingTableSample;
    private static EmptyMarker ipv6TreeKey;

    /**
     * Each publish method builds and registers the table for the given version and then wraps one
     * operation on it; this operation also receives the version.
     */
    public static ValueCell publishRoutes(final Scope scope, final IpAddressType ipAddressType) {
        final StaticRouting.RoutingTable buildRoutingTable = buildRoutingTable(scope, ipAddressType);
        return PublisherWrapper.wrap(new HasRoutesOperation(buildRoutingTable, ipAddressType));
    }

    protected static boolean isDefaultRoute(final StaticRouting.StaticRoutingTable staticRouting$StaticRoutingTable, final int n, final IpAddressType ipAddressType) {
        if (n >= staticRouting$StaticRoutingTable.size2()) {
            return false;
        }
        final CidrAddress cidrAddress;
        if ((cidrAddress = (CidrAddress)staticRouting$StaticRoutingTable.dest().valueAt(n)).isZero() && cidrAddress.getMask() == 0 && ipAddressType == cidrAddress.getAddress().detectVersion()) {
            return true;
        }
        return false;
    }

    private static StaticRouting.RoutingTable buildRoutingTable(final Scope scope, final IpAddressType ipAddressType) {
        final StaticRouting.StaticRoutingTable loadStaticRoutes = loadStaticRoutes(scope, ipAddressType);
        final IpInterfacesTable table = IpInterfacesFactory.createTable(scope);
        final ValueCell memoryScalar;
        // Versions 4 and 6 keep separate memory scalars, each starting as an empty NullableValue,
        // which DefaultRouteSync receives along with the interfaces and static routes.
        if (ipAddressType == IpAddressType.ipV4) {
            memoryScalar = scope.memoryScalar(RoutingTableBuilder.ipv4Key, new NullableValue(null));
        }
        else {
            memoryScalar = scope.memoryScalar(RoutingTableBuilder.ipv6Key, new NullableValue(null));
        }
        final StaticRouting.RoutingTable routingTable = (StaticRouting.RoutingTable)CombinedTable.create(StaticRouting.RoutingTable.class, new DefaultRouteSync(table, loadStaticRoutes, ipAddressType, memoryScalar));
        // The combined table is registered under its class with the IP version as qualifier, and
        // callers get whatever register returns.
        return (StaticRouting.RoutingTable)scope.register(StaticRouting.RoutingTable.class, routingTable, ipAddressType);
    }

    public static ValueCell publishRouteChanges(final Scope scope, final IpAddressType ipAddressType) {
        final StaticRouting.RoutingTable buildRoutingTable = buildRoutingTable(scope, ipAddressType);
        return PublisherWrapper.wrap(new FirstNextHopOperation(buildRoutingTable, ipAddressType));
    }

    public static ValueCell publishRouteStatus(final Scope scope, final IpAddressType ipAddressType) {
        final StaticRouting.RoutingTable buildRoutingTable = buildRoutingTable(scope, ipAddressType);
        return PublisherWrapper.wrap(new RouteTableEmptyCheck(buildRoutingTable));
    }

    public static ValueCell publishRouteTable(final Scope scope, final IpAddressType ipAddressType) {
        final StaticRouting.RoutingTable buildRoutingTable = buildRoutingTable(scope, ipAddressType);
        return PublisherWrapper.wrap(new RequiresNextHopOperation(buildRoutingTable));
    }

    public static ValueCell publishRouteEntries(final Scope scope, final IpAddressType ipAddressType) {
        final StaticRouting.RoutingTable buildRoutingTable = buildRoutingTable(scope, ipAddressType);
        return PublisherWrapper.wrap(new FirstInterfaceOperation(buildRoutingTable));
    }

    public static StaticRouting.RoutingTable fetchRoutingTable(final Scope scope, final IpAddressType ipAddressType) {
        // Unlike buildRoutingTable, this uses the root scope, keeps a TreeMap in its memory
        // scalars, syncs through RoutingTableSyncV4 and returns the table without registering it.
        final Scope root = scope.root();
        final StaticRouting.StaticRoutingTable loadStaticRoutes = loadStaticRoutes(root, ipAddressType);
        final IpInterfacesTable table = IpInterfacesFactory.createTable(root);
        final ValueCell memoryScalar;
        if (ipAddressType == IpAddressType.ipV4) {
            memoryScalar = root.memoryScalar(RoutingTableBuilder.ipv4TreeKey, new TreeMap());
        }
        else {
            memoryScalar = root.memoryScalar(RoutingTableBuilder.ipv6TreeKey, new TreeMap());
        }
        return (StaticRouting.RoutingTable)CombinedTable.create(StaticRouting.RoutingTable.class, new RoutingTableSyncV4(table, loadStaticRoutes, ipAddressType, memoryScalar));
    }

    private static StaticRouting.StaticRoutingTable loadStaticRoutes(final Scope scope, final IpAddressType ipAddressType) {
        if (ipAddressType == IpAddressType.ipV4) {
            // The v4 table is read through columnsLimit with 100 and a RouteRecordFactory; the v6
            // table uses plain columns with neither.
            final Tables.IpV4StaticRoutingTable ipV4Table = (Tables.IpV4StaticRoutingTable)scope.columnsLimit(Tables.IpV4StaticRoutingTable.class, 100, new RouteRecordFactory());
            return (StaticRouting.StaticRoutingTable)CombinedTable.create(StaticRouting.StaticRoutingTable.class, new Ipv4StaticRoutingSync(ipV4Table));
        }
        final Tables.IpV6StaticRoutingTable ipV6Table = (Tables.IpV6StaticRoutingTable)scope.columns(Tables.IpV6StaticRoutingTable.class);
        return (StaticRouting.StaticRoutingTable)CombinedTable.create(StaticRouting.StaticRoutingTable.class, new Ipv6StaticRoutingSync(ipV6Table));
    }

    /**
     * Checks a route row and returns false at the first failure, in this order. First a missing
     * getter, a missing interface or interface row, or an UNDEFINED type. Then a 0/0 destination
     * when b is false. Then a missing destination or next hop, or one v4 and the other v6. Then
     * the next-hop subnet check. Last, an invalid destination or unfit mask, unless b is true.
     */
    public static boolean isRouteValid(final ColumnValueGetter columnValueGetter, final StaticRouting.RoutingTable staticRouting$RoutingTable, final IpInterfacesTable ipInterfacesTable, final boolean b) {
        if (columnValueGetter == null) {
            return false;
        }
        final CidrAddress cidrAddress = (CidrAddress)columnValueGetter.getValue2(staticRouting$RoutingTable.dest());
        final IpAddress ipAddress = (IpAddress)columnValueGetter.getValue2(staticRouting$RoutingTable.nextHop());
        final ConnectionDescription connectionDescription = (ConnectionDescription)columnValueGetter.getValue2(staticRouting$RoutingTable.ipInterface());
        final RowValues rowValues = (RowValues)columnValueGetter.getValue2(staticRouting$RoutingTable.ipRow());
        if (connectionDescription == null || rowValues == null || connectionDescription.getInterfaceType() == InterfaceType.UNDEFINED) {
            return false;
        }
        if (!b && cidrAddress != null && cidrAddress.getIpAddress().isZeroAddress() && cidrAddress.getMask() == 0) {
            return false;
        }
        if (cidrAddress == null || ipAddress == null || cidrAddress.isIpv6() != ipAddress.isIpv6()) {
            return false;
        }
        boolean b2 = true;
        // Only interfaces that need a next hop check that the hop lies within the interface
        // subnet. This reads the interface address of the same family; if that address is absent
        // the check fails.
        if (connectionDescription.requiresNextHop()) {
            final CidrAddress cidrAddress2;
            if (ipAddress.isIpv6()) {
                cidrAddress2 = (CidrAddress)rowValues.getValue2(ipInterfacesTable.ipv6());
            }
            else {
                cidrAddress2 = (CidrAddress)rowValues.getValue2(ipInterfacesTable.ipv4());
            }
            b2 = cidrAddress2 != null && ipAddress.isWithinRange(cidrAddress2.getAddress(), cidrAddress2.getMaskAsAddress(), cidrAddress.getIpAddress());
        }
        // b skips the destination and mask checks. A row with a bad mask but a good next hop
        // returns true when b is true and false otherwise.
        if ((cidrAddress.isValid() && cidrAddress.isValidMaskForAddress()) || b) {
            return b2;
        }
        return false;
    }

    /**
     * Builds a standalone row keyed by a routing table proxy: ROW_1 interface, wildcard next hop
     * and ok set true. The destination is the wildcard address with a prefix equal to the full
     * address length when b is true, or 0 when b is false.
     */
    public static RowValues createDefaultRouteRow(final boolean b, final IpAddressType ipAddressType) {
        final ValueRow valueRow = new ValueRow();
        final StaticRouting.RoutingTable routingTable = (StaticRouting.RoutingTable)TableProxy.createProxy(StaticRouting.RoutingTable.class);
        valueRow.setValue(routingTable.ifIndex(), InterfaceType.ROW_1);
        valueRow.setValue(routingTable.nextHop(), ipAddressType.getWildcardAddress());
        valueRow.setValue(routingTable.dest(), new CidrAddress(ipAddressType.getWildcardAddress(), b ? ipAddressType.getAddressLength() : 0));
        valueRow.setValue(routingTable.ok(), DisplayFlags.box(true));
        return new RowValues(valueRow);
    }

    // Maps each interface type to its row in the IP interfaces table.
    static Map interfacesByType(final IpInterfacesTable ipInterfacesTable) {
        final Map map = new HashMap<>();
        for (int i = 0; i < ipInterfacesTable.size2(); i++) {
            // A later row with the same interface type replaces the earlier one, since HashMap.put
            // keeps the last value.
            map.put(((ConnectionDescription)ipInterfacesTable.ipInterface().valueAt(i)).getInterfaceType(), new RowValues(ipInterfacesTable, i));
        }
        return map;
    }

    /**
     * Copies static row index into a new row and attaches the matching interface description and
     * interface row. It then stores the isRouteValid result as ok, with b passed through, and
     * appends the row to list.
     */
    static void addRoutingRow(final StaticRouting.StaticRoutingTable staticRoutingTable, final IpInterfacesTable ipInterfacesTable,
            final StaticRouting.RoutingTable routingTable, final ArrayList list, final Map interfacesByType, final int index, final boolean b) {
        final ValueRow valueRow;
        (valueRow = new ValueRow()).copyRowFrom(staticRoutingTable, index);
        RowValues ipRow;
        final ConnectionDescription connectionDescription;
        // The row's ifIndex cell serves as the interface type key, which matches the keys built by
        // interfacesByType.
        if ((ipRow = (RowValues)interfacesByType.get(staticRoutingTable.getCell(index, routingTable.ifIndex()))) == null) {
            // No matching interface: use a placeholder description and an empty row
            connectionDescription = new InterfaceDescription(InterfaceType.UNDEFINED, "", DeviceType.defaultType, new KeyedValue(), InterfaceOption.DEFAULT_OPTION);
            ipRow = new RowValues();
        }
        else {
            connectionDescription = (ConnectionDescription)ipRow.getValue2(ipInterfacesTable.ipInterface());
        }
        valueRow.setValue(routingTable.ipInterface(), connectionDescription);
        valueRow.setValue(routingTable.ipRow(), ipRow);
        valueRow.setValue(routingTable.ok(), DisplayFlags.box(isRouteValid(valueRow, routingTable, ipInterfacesTable, b)));
        list.add(new RowValues(valueRow));
    }

    /**
     * Fills interface fields into an edited row. With no description given, the interface row is
     * found through the row's ifIndex, and both ipRow and ipInterface are set from it. With a
     * description, the lookup uses its type and only ipRow is set. If nothing matches, the row
     * comes back unchanged.
     */
    static RowValues createRouteRow(final IpInterfacesTable ipInterfacesTable, final StaticRouting.RoutingTable routingTable, final Map interfacesByType, RowValues rowValues, final ConnectionDescription connectionDescription) {
        if (connectionDescription == null) {
            final RowValues ipRow;
            if ((ipRow = (RowValues)interfacesByType.get((InterfaceType)rowValues.getValue2(routingTable.ifIndex()))) != null) {
                rowValues = rowValues.with(routingTable.ipRow(), ipRow).with(routingTable.ipInterface(), ipRow.getValue2(ipInterfacesTable.ipInterface()));
            }
        }
        else {
            final RowValues ipRow;
            if ((ipRow = (RowValues)interfacesByType.get(connectionDescription.getInterfaceType())) != null) {
                rowValues = rowValues.with(routingTable.ipRow(), ipRow);
            }
        }
        return rowValues;
    }

    static {
        // The four marker instances and the sample proxy are created once, when the class loads.
        RoutingTableBuilder.ipv4TreeKey = new EmptyMarker();
        RoutingTableBuilder.ipv6TreeKey = new EmptyMarker();
        RoutingTableBuilder.ipv4Key = new EmptyMarker();
        RoutingTableBuilder.ipv6Key = new EmptyMarker();
        staticRoutingTableSample = (StaticRouting.StaticRoutingTable)TableProxy.createProxy(StaticRouting.StaticRoutingTable.class);
    }
}
