package unnamed;

import java.util.Map;

/**
 * Normalized connection data used for display in tables and derived values.
 */
public final class ConnectionInfo implements Expression2 {
	/**
	 * Indicator for nonexistent connections.
	 */
	private static final ConnectionInfo NONE = new ConnectionInfo(
			BundleConnectable.sentinel, "", "", "", ListBinding.valueOf(-1L), false);
	/**
	 * Indicator for connections not connectable to.
	 */
	private static final ConnectionInfo NONE_NO_MORE_PORTS =
		new ConnectionInfo(BundleConnectable.sentinel,
		Strings.NO_MORE_PORTS_TEXT.format(), "", "", ListBinding.valueOf(-1L), false);
	public static final ConnectionInfo NONE_MULTICAST =
		new ConnectionInfo(BundleConnectable.sentinel,
		Strings.MULTICAST_TEXT.format(), "", "", ListBinding.valueOf(-1L), false);
	private static final ResultFactory MAP_KEY = new ResultFactory();
	private static final DisplayMapFactory INFO_MAP =
			new DisplayMapFactory(new ConnectionInfoMapper(), MAP_KEY);
	private final BundleConnectable _connectable;
	private final String _customName;
	private final String _id;
	private final String _subConnectableName;
	private final boolean _passthrough;
	private final IpAddressPair _ipAddress;
	private final long _licencedBps;

	/**
	 * A non-root DPP sub-connectable gets a generated name, for example "RAC 3", or mode, slot and
	 * sub-port label with a 1-based index; the given name is then ignored. bl2 drops the sub-port
	 * part.
	 */
	public ConnectionInfo(BundleConnectable connectable,
	        String name, String customId, String id, boolean bl, Long licensedCapacity, IpAddressPair address, boolean bl2) {
		_connectable = connectable;
		if (!connectable.isSubConnectableRoot() && connectable.getSubConnectable().isDpp()) {
			// the name is derived from the module and slot; the sub-port index is left out for RAC/tandem or on request
			boolean racOrTandem;
			String string = new StringBuffer().append((racOrTandem =

					connectable.getMode().isRacOrTandem()) ? "RAC" : connectable.getMode().getShortName()).append(" ").append(connectable.getContextId().getSlotNumber()).append(racOrTandem || bl2 ?

                    "" : new StringBuffer().append(Strings.SUB_PORT_LABEL.format()).append(" ").append(connectable.getSubConnectable().getTributaryIndex() + 1).toString()).toString();
			_subConnectableName = string;
			_customName = customId;
			_id = id;
		}
		else { // else use provided name
			_subConnectableName = name;
			_customName = customId;
			_id = id;
		}
		this._ipAddress = address;
		_passthrough = bl;
		// Licensed capacity is kept only for ETHERNET_TDM circuits; otherwise, or when null, it is
		// -1.
		if (_connectable.getCircuitType() == wmt.common.framework.PortGroupType.ETHERNET_TDM) {
			_licencedBps = licensedCapacity == null ? -1 : licensedCapacity;
		}
		else {
			_licencedBps = -1;
		}
	}

	public ConnectionInfo(BundleConnectable connectable, String name, String customId, String id, Long licensedCapacity, boolean bl) {
		this(connectable, name, customId, id, false, licensedCapacity, null, bl);
	}

	public ConnectionInfo(BundleConnectable connectable, String name, String customId, String id, Long licensedCapacity, IpAddressPair ipAddress) {
		this(connectable, name, customId, id, false, licensedCapacity, ipAddress, false);
	}

	public final String getCustomName() {
		return _customName;
	}

	public final String getId() {
		return _id;
	}

	public final BundleConnectable getConnectable() {
		return _connectable;
	}

	/**
	 * The sentinel connectable marks a missing connection, so all NONE variants report not
	 * connected.
	 */
	public final boolean isConnected() {
		return _connectable != BundleConnectable.sentinel;
	}

	public final boolean isNotConnected() {
		return !isConnected();
	}

	/**
	 * Equality and hashing are reflective over all fields, so two infos built from the same values
	 * compare equal.
	 */
	public final boolean equals(Object o) {
		return ReflectionUtils.reflectionEquals(this, o);
	}

	public final int hashCode() {
		return ReflectionUtils.reflectionHashCode(this);
	}

	public static portal.publishers.ValueCell createDisplayMap(Scope terminalScope) {
		return INFO_MAP.getDisplayMap(terminalScope);
	}

	public static ConnectionInfo makeUnknown(BundleConnectable connectable) {
		return makeUnknown(connectable, false, false);
	}

	/**
	 * Creates display info for a connectable without known connection data.
	 *
	 *
	 * @param connectable	connectable to describe
	 * @param bl			passed to {@link #makeNone(boolean)}
	 * @param bl0			omits the sub-port index from derived names
	 * @return				new instance, or NONE for the sentinel
	 */
	public static ConnectionInfo makeUnknown(
			BundleConnectable connectable, boolean bl, boolean bl0) {
		return makeUnknown(connectable, bl, "", bl0);
	}

	/**
	 * Creates display info for a connectable without known connection data.
	 *
	 *
	 * @param connectable	connectable to describe
	 * @param bl			passed to {@link #makeNone(boolean)}
	 * @param id			circuit ID (as in {@link #getId()})
	 * @param bl0			omits the sub-port index from derived names
	 * @return				new instance, or NONE for the sentinel
	 */
	public static ConnectionInfo makeUnknown(
			BundleConnectable connectable, boolean bl, String id, boolean bl0) {
		// The sentinel always maps to the shared NONE instance; the base name and context label
		// fill in the rest.
		return connectable == BundleConnectable.sentinel ? makeNone(bl) :
		new ConnectionInfo(connectable,
				connectable.getSubConnectable().getName(),
				connectable.getContextId().getLabel(),
				id, ListBinding.valueOf(-1L), bl0);
	}

    /**
	 * Creates the bundle list associated with a terminal.
	 *
	 *
	 * @param terminalScope	terminal scope
	 * @return				bundle list
	 */
	public static portal.publishers.ValueCell createBundleList(Scope terminalScope) {
	    Scope scope = terminalScope;
	    portal.publishers.ValueCell results = ResultSource.load(terminalScope);
	    portal.publishers.ValueCell displayMap = createDisplayMap(terminalScope);
		return new portal.publishers.OperationNode(new DisplayListBuilder(
		        results, displayMap),
		        results, displayMap);
	}

	public static ConnectionInfo makeDisplay(Map map, BundleConnectable connectable) {
		return makeDisplay(map, connectable, null);
	}

	public static ConnectionInfo makeDisplay(Map map, BundleConnectable connectable, BundleConnectable connectable2) {
		return makeDisplay(map, connectable, connectable2, true, false);
	}

	/**
	 * Creates a normalized display of connection data.
	 *
	 *
	 * @param map			map of connections
	 * @param portKey		primary port connectable
	 * @param linkKey		secondary connectable
	 * @param linkDown		false to report the sentinel key as not connectable
	 * @param bl2			passed on for entries missing from the map
	 * @return				<code>ConnectionInfo</code> instance
	 */
	public static ConnectionInfo makeDisplay(Map map, BundleConnectable portKey,
	        BundleConnectable linkKey, boolean linkDown, boolean bl2) {
		// The not-connectable check runs before the map result is used, so a sentinel key with
		// linkDown false wins even if mapped.
		ConnectionInfo test = (ConnectionInfo) map.get(portKey);
		if (!linkDown && portKey == BundleConnectable.sentinel) {
			return NONE_NO_MORE_PORTS;
		}
		else if (test == null) {
			return makeUnknown(portKey, bl2, false);
		}
		else {
			// When both keys name the same connectable, a passthrough copy is returned instead of
			// the stored info.
			return PublisherUtil.isSameConnectable(portKey, linkKey) ?
					test.passThrough() : test;
		}
	}

	/**
	 * Changes a copy of this instance to passthrough mode.
	 *
	 *
	 * @return			modified copy of this
	 */
	public final ConnectionInfo passThrough() {
		// The copy always has bl2 false, so a DPP name is regenerated with its sub-port index.
		return new ConnectionInfo(_connectable, _subConnectableName, _customName, _id, true,
				ListBinding.valueOf(_licencedBps), _ipAddress, false);
	}

	public final String getName() {
		return _subConnectableName;
	}

	public final boolean isPassThrough() {
		return _passthrough;
	}

	public final wmt.common.framework.DeviceType getModuleType() {
		return _connectable.getMode();
	}

	/**
	 * Identity checks: only the shared constants match, not equal copies.
	 */
	public final boolean isNotConnectable() {
		return (this == NONE_NO_MORE_PORTS);
	}

	/**
	 * The flag is ignored; NONE is always returned.
	 */
	public static ConnectionInfo makeNone(boolean flag) {
		return NONE;
	}

	/**
	 * Returns preferred display name of this connection.
	 *
	 *
	 * @return			preferred display name
	 */
	public final String getDisplayName() {
		String name;
		ConnectionType type;
		// Special DPP names are built from slot number and suffix; plain DPP uses the stored name;
		// UNKNOWN and ETHERNET_TDM show only the ID; anything else shows ID then name.
		if ((type = getConnectable().getSubConnectable()).isSpecialDpp()) {
			if (getConnectable().getMode().isRac()) {
				if (type.isPrimaryChannel()) {
					name =
						new StringBuffer().
						append(Strings.CONNECTION_PREFIX.format()).append(" ").append(
								_connectable.getContextId().getSlotNumber()).append(" ").append(
								Strings.METER_SUFFIX.format()).
						toString();
				}
				else {
					name =
						new StringBuffer().
						append(Strings.CONNECTION_PREFIX.format()).append(" ").append(
								_connectable.getContextId().getSlotNumber()).append(" ").append(
								Strings.TD_SUFFIX.format()).
						toString();
				}
			}
			else {
				if (type.isPrimaryChannel()) {
					name =
						new StringBuffer().
						append(wmt.common.framework.DeviceType.ddrType.getDisplayName()).append(" ").append(
								_connectable.getContextId().getSlotNumber()).append(" ").append(
								type.describe(true)).
						toString();
				}
				else {
					name =
						new StringBuffer().
						append(wmt.common.framework.DeviceType.ddrType.getDisplayName()).append(" ").append(
								_connectable.getContextId().getSlotNumber()).append(" ").append(
								Strings.TD_SUFFIX.format()).
						toString();
				}
			}
		}
		else if (type.isDpp()) {
			name = _subConnectableName;
		}
		else if (type == ConnectionType.UNKNOWN || type == ConnectionType.ETHERNET_TDM) {
			name = getId();
		}
		else {
			name =
				new StringBuffer().
				append(getId()).
				append(" ").append(getName()).
				toString();
		}
		return name;
	}

	public final String toString() {
		return ReflectionUtils.reflectionToString(this);
	}

	public final boolean isTerminal() {
		return _connectable != null && _connectable.hasContext();
	}

	public final IpAddressPair getIpAddress() {
		return _ipAddress;
	}

	public final boolean isMulticast() {
		return this == NONE_MULTICAST;
	}

	public final boolean isNotConnectedToAny() {
		return isNotConnected() && !isMulticast();
	}
}
