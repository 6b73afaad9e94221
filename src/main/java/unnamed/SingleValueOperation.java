package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class SingleValueOperation implements Operation2 {
	private ValueCell source;

	SingleValueOperation(ValueCell source) {
		this.source = source;
	}

	public final Object operate() {
		// Pairs the source address with the all-zeros IPv6 address as second part.
		return new IpAddressPair((IpAddress) source.getValue(), IpAddress.ALL_ZEROS_IPV6);
	}
}
