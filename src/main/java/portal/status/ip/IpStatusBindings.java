package portal.status.ip;

import portal.publishers.BinaryToggle;
import portal.publishers.ValueCell;

import unnamed.IpAddressType;
import unnamed.ObjectDefinitions;
import unnamed.OspfAreaMode;
import unnamed.Scope;

import syviza.definition.ObjectDef;

/**
 * The OSPF area settings of one address family as cells of the scope: whether OSPF and IP are
 * enabled for the family, the area address and the area mode. IPv4 and IPv6 each have their own
 * objects.
 */
public final class IpStatusBindings
{
    private static final ObjectDef OSPF_ENABLED = ObjectDefinitions.getInstance().getObject("OSPF_ENABLED");
    private static final ObjectDef IPV6_OSPF_ENABLED = ObjectDefinitions.getInstance().getObject("IPV6_OSPF_ENABLED");
    private static final ObjectDef IP_ENABLED = ObjectDefinitions.getInstance().getObject("IP_ENABLED");
    private static final ObjectDef IPV6_ENABLED = ObjectDefinitions.getInstance().getObject("IPV6_ENABLED");
    private static final ObjectDef OSPF_AREA = ObjectDefinitions.getInstance().getObjectOfType("OSPF_AREA", (byte) 64);
    private static final ObjectDef IPV6_OSPF_AREA = ObjectDefinitions.getInstance().getObjectOfType("IPV6_OSPF_AREA", (byte) 64);
    private static final ObjectDef OSPF_AREA_MODE = ObjectDefinitions.getInstance().getObject("OSPF_AREA_MODE");
    private static final ObjectDef IPV6_OSPF_AREA_MODE = ObjectDefinitions.getInstance().getObject("IPV6_OSPF_AREA_MODE");

    private IpStatusBindings()
    {
    }

    /**
     * Whether OSPF is enabled for the family, as a Boolean.
     */
    public static ValueCell ospfEnabled(Scope scope, IpAddressType type)
    {
        return BinaryToggle.of(scope.scalarAll(type == IpAddressType.ipV6 ? IPV6_OSPF_ENABLED : OSPF_ENABLED));
    }

    /**
     * Whether IP is enabled in the OSPF settings of the family, as a Boolean.
     */
    public static ValueCell ipEnabled(Scope scope, IpAddressType type)
    {
        return BinaryToggle.of(scope.scalarAll(type == IpAddressType.ipV6 ? IPV6_ENABLED : IP_ENABLED));
    }

    /**
     * The OSPF area address of the family.
     */
    public static ValueCell interfaceStatus(Scope scope, IpAddressType type)
    {
        return scope.scalarAll(type == IpAddressType.ipV6 ? IPV6_OSPF_AREA : OSPF_AREA);
    }

    /**
     * The OSPF area mode of the family, one of OspfAreaMode.
     */
    public static ValueCell ipDescriptions(Scope scope, IpAddressType type)
    {
        return scope.scalarWithSpeed(type == IpAddressType.ipV6 ? IPV6_OSPF_AREA_MODE : OSPF_AREA_MODE, OspfAreaMode.areaMode);
    }
}
