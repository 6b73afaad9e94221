/*
 * Computes the RPL neighbour port label from the first end point row only: that port's display
 * string when the table has a row and the port is not none, otherwise the formatted no-port text.
 */
package portal.config.ethernet.erps;

import portal.publishers.Operation2;
import portal.publishers.Table;

import unnamed.PortGroup;
import unnamed.Strings;

final class RplNeighbourLabel implements Operation2 {
	private Table endPoints;
	private CeErpsTable table;

	RplNeighbourLabel(ErpsDiagPanel owner, Table endPoints, CeErpsTable table) {
		this.endPoints = endPoints;
		this.table = table;
	}

	public final Object operate() {
		if (endPoints.size2() > 0)
			if (!((PortGroup) endPoints.getValue(0, table
					.ethRplNeighbourPort())).isNone())
				return ((PortGroup) endPoints.getValue(0, table
						.ethRplNeighbourPort())).getDisplayString(true);
		return Strings.noPortText.format(new String[0]);
	}
}
