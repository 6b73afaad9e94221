/*
 * Each call casts the source cell's current value to ShelfSlot, failing for any other type, and
 * returns a new ProtocolPortFilter around it.
 */
package portal.config.ethernet.erps;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import unnamed.ShelfSlot;

/**
 * Wraps the current EthernetPort value in a ProtocolPortFilter
 */
final class StatusWrapOperation implements Operation2 {

	private ValueCell source;

	StatusWrapOperation(ValueCell cell) {
		source = cell;
	}

	public final Object operate() {
		final ShelfSlot ethernetPort = (ShelfSlot) source.getValue();
		return new ProtocolPortFilter(ethernetPort);
	}

}
