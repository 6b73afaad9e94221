package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Passes the source's value through, so the node built on it keeps the last value computed.
 */
final class CachedOperation implements Operation2 {

	private ValueCell source;

	CachedOperation(ValueCell source) {
		this.source = source;
	}

	public final Object operate() {
		return source.getValue();
	}
}
