/*
 * Splits every row's VC count by its master flag, scales both sums by the owner's current rate
 * timestamp, and returns the total as a Decimal.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.Table;
import wmt.common.framework.TransmissionRate;
import syviza.definition.Attributes;

/** Operation that computes the capacity of a VC table in millions, counting non-master rows twice. */
final class CostOperation implements Operation2 {

	private Table table;
	
	private VcCapacityPanel owner;
	
	CostOperation(final VcCapacityPanel owner, final Table table) {
		this.owner = owner;
		this.table = table;
	}
	
	public final Object operate() {
		int protectedVcs = 0, unprotectedVcs = 0;
		for (int i = 0; i < this.table.size2(); i++) {
			int size = ((Decimal)this.table.getValue(i, Attributes.VC_COUNT)).intValue();
			
			if (((Boolean)this.table.getValue(i, VcCapacityPanel.masterTitle)).booleanValue()) {
				protectedVcs += size;
			}
			else {
				unprotectedVcs += size;
			}
		}
		
		// The shift doubles the non-master VCs: 2 master and 3 non-master VCs at timestamp t give
		// (6 + 2) * t, which is then divided by 1e6.
		final long totalCapacity = (unprotectedVcs << 1) * ((TransmissionRate) this.owner.vcPublisher.getValue()).getTimestamp() +
			protectedVcs * ((TransmissionRate) this.owner.vcPublisher.getValue()).getTimestamp();
		return new Decimal(totalCapacity / (1.0E6));
	}

}
