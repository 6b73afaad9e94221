package portal.status.ip;

import portal.config.networking.RoutingProviders;
import portal.config.networking.RoutingTableModel;
import portal.publishers.BinaryToggle;
import portal.publishers.ColumnRow;
import portal.publishers.OperationNode;
import portal.publishers.PublisherWrapper;
import portal.publishers.RowValues;
import portal.publishers.Table;
import portal.publishers.ValueCell;

import unnamed.AuxPortTable;
import unnamed.IpAddressType;
import unnamed.ObjectDefinitions;
import unnamed.ObjectFilter;
import unnamed.RipMode;
import unnamed.Scope;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * Checks and sources over the IP interfaces table.
 */
public final class IpStatusFactory
{
    /**
     * The RIP mode shared by every interface of the family while the addressing is global; no
     * holder names these objects.
     */
    private static final ObjectDef RIP_MODE = ObjectDefinitions.getInstance().getObject("RIP_MODE");
    private static final ObjectDef IPV6_RIP_MODE = ObjectDefinitions.getInstance().getObject("IPV6_RIP_MODE");
    /**
     * The option to show interface names (the IP settings' interface names check box); no holder
     * names this object.
     */
    private static final ObjectDef INTERFACE_NAMES = ObjectDefinitions.getInstance().getObject("INTERFACE_NAMES");

    private IpStatusFactory()
    {
    }

    /**
     * The global addressing flag: true while all interfaces share the first one's settings (see
     * InterfaceRulesOperator); setting it copies those settings to the other interfaces, the rows
     * of the interface table the IP interfaces are read from (RoutingProviders).
     */
    public static ValueCell addressRows(final Scope scope)
    {
        final Scope root = scope.root();
        return PublisherWrapper.wrap(new InterfaceRulesOperator(IpInterfacesFactory.createTable(root), RoutingProviders.buildRoutes(root)));
    }

    /**
     * The addresses of every IP interface, one InterfaceConfig a row of the IP interfaces table,
     * as the settings file holds them.
     */
    public static ValueCell ipInterfaces(final Scope scope)
    {
        final IpInterfacesTable table = IpInterfacesFactory.createTable(scope);
        return OperationNode.of(new InterfaceMapOperation(table), table);
    }

    /**
     * True when every row that the filter accepts holds the same value in the column; with one
     * such row or none it holds.
     */
    public static boolean valuesAgree(final IpInterfacesTable table, final ColumnRow column, final ObjectFilter filter)
    {
        Object first = null;
        boolean found = false;
        for (int i = 0; i < table.size2(); i++) {
            if (!filter.applies(new RowValues(table, i))) {
                continue;
            }
            final Object value = column.getCell(i);
            if (!found) {
                first = value;
                found = true;
            } else if (first == null ? value != null : !first.equals(value)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when every row that the filter accepts holds the given value in the column.
     */
    public static boolean valuesMatch(final IpInterfacesTable table, final ColumnRow column, final Object value, final ObjectFilter filter)
    {
        for (int i = 0; i < table.size2(); i++) {
            if (filter.applies(new RowValues(table, i)) && !value.equals(column.getCell(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The IPv4 address and network (a CidrAddress) that every interface shares while the
     * addressing is global (see addressRows): the terminal's address and mask.
     */
    public static ValueCell ipv4Table(final Scope scope)
    {
        return new PublisherWrapper(new CidrOperation(scope.scalarAll(MibDefinitions.IPV4_ADDRESS), scope.scalarAll(MibDefinitions.IPV4_MASK)));
    }

    /**
     * The IPv6 address and prefix (a CidrAddress) that every interface shares while the
     * addressing is global.
     */
    public static ValueCell ipv6Table(final Scope scope)
    {
        return new PublisherWrapper(new CidrOperation(scope.scalarAll(MibDefinitions.IPV6_ADDRESS), scope.scalarAll(MibDefinitions.IPV6_PREFIX_LENGTH)));
    }

    /**
     * The family's shared address, the one copied into the OSPF area.
     */
    public static ValueCell indexFor(final Scope scope, final IpAddressType type)
    {
        return type == IpAddressType.ipV6 ? ipv6Table(scope) : ipv4Table(scope);
    }

    /**
     * The RIP mode of the family while the addressing is global, one of RipMode.
     */
    public static ValueCell netmasks(final Scope scope, final IpAddressType type)
    {
        return scope.scalarWithSpeed(type == IpAddressType.ipV6 ? IPV6_RIP_MODE : RIP_MODE, RipMode.TYPE);
    }

    /**
     * The IP interfaces of the terminal, a sorted set of ConnectionDescription built from the
     * routing configuration and the NCC's auxiliary ports of the root scope (see
     * InterfaceSetOperation).
     */
    public static ValueCell interfaceSet(final Scope scope)
    {
        final Scope root = scope.root();
        final Table config = RoutingTableModel.create(root);
        final AuxPortTable auxPorts = AuxPortTable.create(root);
        return OperationNode.of(new InterfaceSetOperation(config, auxPorts), config, auxPorts);
    }

    /**
     * The warning of the family's OSPF routes as a NullableValue of the text: present while OSPF
     * is on for the family and no IP interface has OSPF enabled (see OspfRoutesOperation).
     */
    public static ValueCell ospfRoutes(final Scope scope, final IpAddressType type)
    {
        final IpInterfacesTable table = IpInterfacesFactory.createTable(scope);
        final ValueCell ospfEnabled = IpStatusBindings.ospfEnabled(scope.root(), type);
        return OperationNode.of(new OspfRoutesOperation(table, ospfEnabled, type), table, ospfEnabled);
    }

    /**
     * Whether interface names are shown, as a Boolean.
     */
    public static ValueCell interfaceNames(final Scope scope)
    {
        return BinaryToggle.of(scope.scalarAll(INTERFACE_NAMES));
    }
}
