/*
 * Holds an interface's type, IPv4 and IPv6 CIDR addresses and its OSPF, RIP and MTU settings, with
 * getters only. Equality and hash code are computed by reflection over all fields, while
 * addressEqual compares only the addresses, chosen by IP family. The copying constructor keeps
 * another config's routing and MTU settings but zeroes both addresses.
 */
package unnamed;

import portal.status.ip.CidrAddress;

/**
 * Represents the config of an interface.
 */
public final class InterfaceConfig implements Expression2 {

    private InterfaceType _interfaceType;
    private boolean _ospfEnabled;
    private RipMode _ripMode;
    private MtuValue _mtuValue;

    private final CidrAddress _ipV4;
    private final CidrAddress _ipV6;

    /**
     * Defaults: OSPF off, RIP disabled, default MTU.
     */
    public InterfaceConfig(final InterfaceType interfaceType, final CidrAddress ipV4Address, final CidrAddress ipV6Address) {
        this(interfaceType, ipV4Address, ipV6Address, false, RipMode.DISABLED, MtuValue.DEFAULT);
    }

    public InterfaceConfig(final InterfaceType interfaceType, final CidrAddress ipV4Address, final CidrAddress ipV6Address, final boolean ospfEnabled, final RipMode ripMode, final MtuValue mtuValue) {

        _ipV6 = ipV6Address;
        _ipV4 = ipV4Address;
        // Only the type is passed to Checks.requireNonNull; the addresses are stored as given,
        // before that check runs.
        Checks.requireNonNull(interfaceType);
        _interfaceType = interfaceType;
        _ospfEnabled = ospfEnabled;
        _ripMode = ripMode;
        _mtuValue = mtuValue;

    }

    /**
     * Copies the per-interface settings of another config and resets the addresses.
     *
     * @param interfaceType - the interface type
     * @param other - the config whose settings are copied
     */
    public InterfaceConfig(final InterfaceType interfaceType, final InterfaceConfig other) {

        /* Addresses are reset to all zeros */
        _interfaceType = interfaceType;
        // The zero addresses use full-length prefixes, /32 for IPv4 and /128 for IPv6.
        _ipV4 = new CidrAddress(new IpAddress("0.0.0.0", IpAddressType.ipV4), 32);
        _ipV6 = new CidrAddress(IpAddress.ALL_ZEROS_IPV6, 128);
        _ospfEnabled = other._ospfEnabled;
        _ripMode = other._ripMode;
        _mtuValue = other._mtuValue;

    }


    public final InterfaceType getInterfaceType() {
        return _interfaceType;
    }

    public final IpAddress getIpAddressV4() {
        return _ipV4.getAddress();
    }

    /**
     * The mask is derived from the IPv4 prefix length by CidrAddress.
     */
    public final IpAddress getSubnetMaskV4() {
        return _ipV4.getMaskAsAddress();
    }

    public final boolean isOspfEnabledV() {
        return _ospfEnabled;
    }

    public final RipMode getRipMode() {
        return _ripMode;
    }

    public final MtuValue getMtu() {
        return _mtuValue;
    }

    public final boolean equals(final Object other) {
        return ReflectionUtils.reflectionEquals(this, other);
    }

    public final int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }

    /**
     * Shows only the type and the two addresses; the routing and MTU settings are left out.
     */
    public final String toString() {
        return super.toString() + " [" + _interfaceType + "," + _ipV4 + "," + _ipV6 + "]";
    }

    public final CidrAddress getIpV4() {
        return _ipV4;
    }

    public final CidrAddress getIpV6() {
        return _ipV6;
    }

    /**
     * ip compares both families and needs both to match, ipV4 compares IPv4 only, and any other
     * type compares IPv6 only. E.g. two configs that differ only in IPv4 are equal for ipV6.
     */
    public final boolean addressEqual(final IpAddressType ipAddressType, final InterfaceConfig other) {

        if (ipAddressType == IpAddressType.ip) {

            /* Both tests must pass */
            if (!_ipV4.equals(other._ipV4) || !_ipV6.equals(other._ipV6)) {
                return false;
            }

            return true;
        } else {

            if (ipAddressType == IpAddressType.ipV4) {
                return _ipV4.equals(other._ipV4);
            } else {
                return _ipV6.equals(other._ipV6);
            }
        }

    }


    public final String getBothAddressDesc() {
        return _ipV4.toString() + "," + _ipV6;
    }
}
