package unnamed;

import portal.publishers.Operation2;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import wmt.common.framework.TransmissionRate;
import syviza.definition.Attributes;

/**
 * Operation that determines the capacity usage of a VC table.
 * <p>
 * Sums the rate's bit count for the VC count times the port count of every row,
 * and returns the total in millions.
 */
final class WeightedCostOperation implements Operation2 {

	/** The table to determine the VC cost of. */
	private Table table;

	/** The VC rate. */
	private ValueCell rate;
	
	/** Creates a new WeightedCostOperation on the given table. */
	WeightedCostOperation(final Table table, final ValueCell rate) {
		this.table = table;
		this.rate = rate;
	}

	public final Object operate() {
		long cost = 0;
		
		for (int i = 0; i < this.table.size2(); i++) {
			final Decimal value = (Decimal) this.table.getValue(i, Attributes.VC_COUNT);
			final Decimal count = (Decimal) this.table.getValue(i, Attributes.PORT_COUNT);

			// Each row contributes the rate's bits for VC count times port count, e.g. 2 VCs on 3
			// ports ask for 6; the product is an int.
			cost += ((TransmissionRate) this.rate.getValue()).getBits(value.intValue() * count.intValue());
		}
		
		return new Decimal(cost / 1E6);
	}
}
