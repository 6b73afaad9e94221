/*
 * Computes the RPL port label: when the target cell holds RPL_OWNER and the end point table has a
 * row, it returns the first row's RPL port display string; an empty table or any other node type
 * gives the formatted no-port text.
 */
package portal.config.ethernet.erps;

import portal.publishers.Operation2;
import portal.publishers.Table;
import portal.publishers.ValueCell;

import unnamed.PortGroup;
import unnamed.Strings;

import syviza.definition.ErpsRingNodeType;

final class RplPortLabel implements Operation2 {
	private ValueCell target;
	private Table endPoints;
	private CeErpsTable table;

	RplPortLabel(ErpsDiagPanel owner, ValueCell target, Table endPoints,
			CeErpsTable table) {
		this.target = target;
		this.endPoints = endPoints;
		this.table = table;
	}

	public final Object operate() {
		if (ErpsRingNodeType.RPL_OWNER.equals(target.getValue()))
			if (endPoints.size2() > 0)
				return ((PortGroup) endPoints.getValue(0, table.ethRplPort()))
						.getDisplayString(true);
		return Strings.noPortText.format(new String[0]);
	}
}
