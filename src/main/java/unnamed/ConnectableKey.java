package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import wmt.common.framework.ContextId;
import wmt.common.framework.PortGroupType;

/**
 * Orders keys by context, then port group type, then connection type by name, and compares equal
 * by reflecting over all three fields.
 */
public final class ConnectableKey implements Expression2, Comparable {
	private final ContextId _contextId;
	private final PortGroupType _type;
	private final ConnectionType _connectable;

	public ConnectableKey(ContextId contextId, PortGroupType type, ConnectionType connectable) {
		_contextId = contextId;
		_type = type;
		_connectable = connectable;
	}

	/** @param binding */
	public ConnectableKey(BundleConnectable binding) {
		// Copies the binding's context, circuit type and sub-connectable, so two bindings that
		// agree on those three give equal keys.
		this(binding.getContextId(), binding.getCircuitType(), binding.getSubConnectable());
	}

	/** @param contextId */
	public ConnectableKey(ContextId contextId) {
		// Context-only key that defaults to ETHERNET_TDM and UNKNOWN, which isC1OrDefault counts
		// as a default connection.
		this(contextId, PortGroupType.ETHERNET_TDM, ConnectionType.UNKNOWN);
	}

	public final boolean equals(Object o) {
		// Reflection equality covers all three fields, so a key from setConnectable or
		// swapConnectable with a different type is not equal to this one.
		return ReflectionUtils.reflectionEquals(this, o);
	}

	public final int hashCode() {
		return ReflectionUtils.reflectionHashCode(this);
	}

	public final ContextId getContextId() {
		return _contextId;
	}

	public final String toString() {
		return _contextId+":"+_connectable;
	}

	/**
	 * @param binding the binding to test
	 * @param infos ordered infos
	 * @return true when it applies
	 */
	public final boolean applies(BundleConnectable binding, List infos) {
		// Context and circuit type must match exactly before the connection type is looked at.
		if (!_contextId.equals(binding.getContextId()) || _type != binding.getCircuitType()) {
			return false;
		}
		// Default-like connection types all match one another. Any other type must match exactly.
		if (isC1OrDefault(_connectable, infos)) 
			return isC1OrDefault(binding.getSubConnectable(), infos);
		else 
			return _connectable.equals(binding.getSubConnectable());
	}

	public final boolean appliesForCircuitHighlight(BundleConnectable binding,
			List infos, ComponentOptions options) {
		if (options == null || options.isMultiSelect()) {
			return applies(binding, infos);
		}
		// Single selection with options highlights every binding of the same context and type,
		// whatever its connection type.
		if (binding.getCircuitType() == _type && _contextId.equals(binding.getContextId()))
			return true;
		else
			return false;
	}

	/**
	 * @param connectable
	 * @param infos
	 * @return true if C1 connection
	 */
	private boolean isC1OrDefault(ConnectionType connectable, List infos) {
		// CHANNEL_0, UNKNOWN, TRIB_0 and CHANNEL_TWO always count as default. CHANNEL_1 counts
		// only when the infos allow it. Every other type never counts.
		if (connectable == ConnectionType.CHANNEL_0 
				|| connectable == ConnectionType.UNKNOWN
				|| connectable == ConnectionType.TRIB_0
				|| connectable == ConnectionType.CHANNEL_TWO
				) 
			return true;
		else if (connectable == ConnectionType.CHANNEL_1) {
			boolean canConnect = false;
			// Only infos with this key's context and type are checked. A CHANNEL_0 entry among
			// them wins over any CHANNEL_1, whichever comes first.
			for (Iterator iter = infos.iterator(); iter.hasNext();) {
				ConnectionInfo info = (ConnectionInfo) iter.next();
				BundleConnectable bc = info.getConnectable();
				if (_contextId.equals(bc.getContextId())
						&& _type == bc.getCircuitType()) {
					if (bc.getSubConnectable() == ConnectionType.CHANNEL_0) 
						return false;
					if (bc.getSubConnectable() == ConnectionType.CHANNEL_1)
						canConnect = true;
				}
			} // next info
			// False if no matching CHANNEL_1 was seen, including when infos is empty.
			return canConnect;
		} else {
			return false;
		}
	}

	/**
	 * @return key for the ring of the given context
	 */
	public static ConnectableKey createRing(ContextId port) {
		return new ConnectableKey(port, PortGroupType.ETHERNET_TDM, ConnectionType.ETHERNET_TDM);
	}

	/**
	 * @param map values keyed by bindings
	 * @return new map with Key objects in place of bindings
	 */
	public static Map reindex(Map map) {
		HashMap result = new HashMap();
		for (Iterator iter = map.entrySet().iterator(); iter.hasNext();) {
			final Map.Entry test = (Map.Entry) iter.next();
			// Bindings that give equal keys collapse into one entry, and the last value in
			// iteration order wins.
			result.put(new ConnectableKey((BundleConnectable) test.getKey()), test.getValue());
		}
		return result;
	}

	/** @return connectable */
	public final ConnectionType getSubConnectable() {
		return _connectable;
	}

	/** 
	 * <p>If this key is keyed with one of the two given connection types, return a ConnectableKey
	 * with this key's context and port type, but the other given type as the connection type.</p>
	 * @param otherAlternative
	 * @param foo
	 * @return just this key or a swapped variety of this key
	 */
	public final ConnectableKey swapConnectable(ConnectionType otherAlternative, ConnectionType foo) {
		// Swaps in either direction. If the two alternatives are the same type, the first branch
		// returns an equal copy.
		if (_connectable == otherAlternative)
			return new ConnectableKey(_contextId, _type, foo);
		else
		if (_connectable == foo)
			return new ConnectableKey(_contextId, _type, otherAlternative);
		// Returns the same instance, not a copy, when neither alternative matches.
		return this;
	}

	/**
	 * @param connectableType
	 * @return this key with the new connection type
	 */
	public final ConnectableKey setConnectable(ConnectionType connectableType) {
		// Returns a new key and leaves this one unchanged.
		return new ConnectableKey(_contextId, _type, connectableType);
	}

	public final int compareTo(ConnectableKey other) {
		int comp;
		if ((comp = _contextId.compareTo(other._contextId)) != 0)
			return comp;
		if ((comp = _type.compareTo(other._type)) != 0)
			return comp;
		// Connection types are ordered by name, not by declaration order.
		return _connectable.compareByName(other._connectable);
	}

	public final int compareTo(Object o) {
		// Throws ClassCastException for anything that is not a ConnectableKey.
		return compareTo((ConnectableKey) o);
	}
}
