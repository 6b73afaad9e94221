package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * Caps each port type's connection size at the limit published for that type, unless some size is
 * high capacity.
 */
final class PortCapacityOperation implements Operation2 {

	private ValueCell configSource;
	private ValueCell limitSource;

	PortCapacityOperation(ValueCell configSource, ValueCell limitSource) {
		this.configSource = configSource;
		this.limitSource = limitSource;
	}

	public final Object operate() {
		ConnectionTypeOptions options = (ConnectionTypeOptions) configSource.getValue();
		List ports = new ArrayList();
		Iterator i = options._options.entrySet().iterator();
		while (i.hasNext()) {
			Entry entry = (Entry) i.next();
			ConnectionSize connectionSize = (ConnectionSize) entry.getValue();
			// Any high capacity entry short-circuits the whole result, even when earlier entries
			// were already trimmed into the ports list.
			if (connectionSize.isHighCapacity()) {
				// A high capacity size means the options are returned without
				// applying any limits.
				return options;
			}
			// Get the limit.
			Map limits = (Map) limitSource.getValue();
			ObjectDef limitObject;
			if (entry.getKey() == PortType.wayside) {
					limitObject = MibDefinitions.primaryCount;
			} else if (entry.getKey() == PortType.aux) {
					limitObject = MibDefinitions.secondaryCount;
			} else {
					limitObject = MibDefinitions.defaultCount;
			}
			// A missing limit entry means no limit from this source, so the port count is only
			// capped by the size's own maximum.
			Decimal limit = (Decimal) limits.get(limitObject);
			int portLimit = (limit == null) ? Integer.MAX_VALUE : limit.intValue();
			// If we have an additional limit. Take the smaller of the two.
			if (connectionSize.getMaxCapacity() != null) {
				// Example: a maximum capacity of 4 and a published limit of 6 give a port limit of
				// 4.
				portLimit = Math.min(connectionSize.getMaxCapacity().intValue(), portLimit);
			}
			// If the port limit is smaller than the port count then we need to reset
			// the port count to fit within the limit.
			if (portLimit < connectionSize.getPortCount()) {
				// Only sizes above the limit are rebuilt; sizes within it are passed through as
				// the same object.
				ConnectionSize trimmedSize = connectionSize.createPortsAndDisplay(portLimit);
				ports.add(Pair.create(entry.getKey(), trimmedSize));
			} else {
				ports.add(Pair.create(entry.getKey(), connectionSize));
			}
		}
		// The result keeps the original name but holds the possibly trimmed pairs in iteration
		// order.
		return new ConnectionTypeOptions(options._name, ports);
	}
}
