package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class PairValueOperation implements Operation2 {
	private ValueCell first;
	private ValueCell second;

	PairValueOperation(ValueCell first, ValueCell second) {
		this.first = first;
		this.second = second;
	}

	/**
	 * Builds an address pair from the two cell values; both must hold IpAddress values.
	 */
	public final Object operate() {
		PairValueOperation operation = this;
		return new IpAddressPair((IpAddress) operation.first.getValue(), (IpAddress) operation.second.getValue());
	}
}
