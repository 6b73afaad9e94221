package unnamed;

/**
 * <code>PortContextKey</code> pairs a port with its contexts; equality and
 * hash code are computed by reflection.
 */

public final class PortContextKey implements Expression2 {
	private ProtectedChannel _port;

	private wmt.common.framework.ContextId[] _contexts;

	PortContextKey(ProtectedChannel port, wmt.common.framework.ContextId[] contexts,
			ProtectionRole instance) {
		_port = port;
		_contexts = contexts;
	}

	public final ProtectedChannel getPort() {
		return _port;
	}

	public final boolean equals(Object obj) {
		// Compares all fields by reflection, including the contexts array.
		return ReflectionUtils.reflectionEquals(this, obj);
	}

	public final int hashCode() {
		return ReflectionUtils.reflectionHashCode(this);
	}

}
