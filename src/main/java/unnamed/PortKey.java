package unnamed;

import wmt.common.framework.ContextId;

/**
 * One port of a connectable: the connectable key and the port number on it. Keys order by
 * connectable, then port, and compare equal by reflecting over both fields.
 */
public final class PortKey implements Comparable {
	final ConnectableKey _con;
	final int _port;

	public PortKey(ConnectableKey con, int port) {
		_con = con;
		_port = port;
	}

	/**
	 * The port of the given connection type on a context; the role gives the port number.
	 */
	public static PortKey of(ContextId context, ConnectionType type, ProtectionRole role) {
		return new PortKey(new ConnectableKey(context).setConnectable(type), role.ordinal());
	}

	public final int compareTo(Object o) {
		PortKey other = (PortKey) o;
		int result = _con.compareTo(other._con);
		if (result != 0)
			return result;
		return _port < other._port ? -1 : (_port == other._port ? 0 : 1);
	}

	public final boolean equals(Object o) {
		return ReflectionUtils.reflectionEquals(this, o);
	}

	public final int hashCode() {
		return ReflectionUtils.reflectionHashCode(this);
	}
}
