package unnamed;

import java.util.Map;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Takes a map holding {@link PriorityBands} and returns their first value, or
 * zero if there is none.
 * 
 */
final class FirstValueOperation implements Operation2 {

	private ValueCell source;

	FirstValueOperation(ValueCell source) {
		this.source = source;
	}

	public final Object operate() {
		Map map = (Map) source.getValue();
		// Only the ETHERNET_TDM entry is read; other keys in the map are ignored.
		PriorityBands bands = (PriorityBands) map.get(ConnectionType.ETHERNET_TDM);
		if (bands != null && (bands.size() > 0)) {
			// Returns the first band as a Decimal; a missing or empty entry yields zero instead of
			// null.
			return new Decimal(bands.get(0));
		} else {
			return Decimal.ZERO;
		}
	}
}
