/*
 * Read-only operation that formats a rate label from two cells: the Decimal in indexSource, taken
 * as an int, selects a frame count from the RateTable in rateTable, and the text reads that count,
 * " Mbps (", the index value, then "x)".
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import wmt.common.framework.RateTable;

public final class RateLabelOperation implements Operation {
	
	private final ValueCell indexSource;

	private final ValueCell rateTable;

	public RateLabelOperation(final ValueCell source1,
			final ValueCell source2) {

		this.indexSource = source1;
		this.rateTable = source2;
	}

	public final Stateful[] getOperands() {
		return new Stateful[] { indexSource, rateTable };
	}

	public final void inverse(Object value1) {
		// Writing a label back is not supported, so any inverse call throws.
		throw new UnsupportedOperationException();
	}

	public final Object operate() {
		return new StringBuffer()
				.append(((RateTable) rateTable.getValue())
						.getFrameCount(((Decimal) indexSource.getValue())
								.intValue()))
				.append(" Mbps (").append(indexSource.getValue()).append("x)")
								.toString();
	}
}
