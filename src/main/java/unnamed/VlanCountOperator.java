/*
 * Read-only operation over a circuit table. It finds this scope's Ethernet TDM circuit rows, takes
 * start + count - 1 for each matching endpoint and returns the largest value as a Decimal, or 0
 * when no row matches.
 */
package unnamed;

import wmt.common.framework.ContextId;
import wmt.common.framework.PortGroupType;
import syviza.definition.MibDefinitions;

final class VlanCountOperator implements portal.publishers.Operation {

	VlanCountOperator(final Scope scope, final portal.publishers.ChoosableTable table) {
		context = scope;
		source = table;
	}

	public final portal.publishers.Stateful[] getOperands() {
		return (new portal.publishers.Stateful[] {
			source
		});
	}

	/**
	 * Does nothing, so the result cannot be pushed back into the table.
	 */
	public final void inverse(final Object obj) {
	}

	public final Object operate() {
		int i = 0;
		final ContextId contextId = context.getScope().getAd();
		for (int j = 0; j < source.getRowCount(); j++) {
			if (source.getCell(j, CircuitPlanner.circuitTypeProperty) != PortGroupType.ETHERNET_TDM) {
				continue;
			}
			for (int k = 0; k < 2; k++) {
				// Each row is checked at both of its endpoints. The context id is compared by
				// reference, and that endpoint's connection type must also be Ethernet TDM.
				// Example: start 5 and count 3 give 7.
				if (contextId == 
					source.getCell(
						j, 
						ContextFactory.pairs[k].first) &&
					((ConnectionType)source.getCell(
						j,
						ContextFactory.pairs[k].second)).isEthernetTdm()) {
					final int start = ((Decimal) source.getCell(
							j, 
							ContextFactory.pairs[k].third)).intValue();
					final int count = ((Decimal) source.getCell(
							j, 
						MibDefinitions.TOPOLOGY_INDEX))
							.intValue();
					final int next = start + count;
					int end = next - 1;
					i = Math.max(i, end);
				}
			}

		}

		return new Decimal(i);
	}

    private final Scope context;
	private final portal.publishers.ChoosableTable source;
}
