/*
 * Reads and sets which CE port is in cascade mode with an isolated VLAN setup. It works on the
 * port config table and a second table whose rows share its row indexes. operate reports the
 * current port as a ShelfSlot. inverse makes a given port the cascade port and disables the other
 * cascade rows. getOperands returns both tables as the state the operation depends on.
 */
package wmt.common.gui.views;

import portal.config.ethernet.erps.CePortAndChannelTable;
import portal.config.ethernet.erps.VlanPortConfig;
import portal.publishers.IndexedRowView;
import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.Table;

import unnamed.PortSpeed;
import unnamed.ShelfSlot;

import syviza.definition.EthernetPortDuplex;
import syviza.definition.EthernetPortUse;

final class ModeSelectionOperation implements Operation {
	private CePortAndChannelTable.CePortConfigTable table;
	private Table node;
	

	ModeSelectionOperation(PortSettingsPanel panel, CePortAndChannelTable.CePortConfigTable table, Table node) {
		this.table = table;
		this.node = node;
	}
	
	public final Stateful[] getOperands() {
		return new Stateful[]{this.table, this.node};
	}
	
	public final void inverse(Object value) {
		ShelfSlot p = (ShelfSlot) value;
		int found = -1;
		// Rows whose port equals the value are set to cascade with auto duplex and default speed.
		// Every other cascade row is disabled, so only rows holding that port stay cascading.
		for (int i = 0; i < table.size2(); ++i) {
			if (table.port().get(i).equals(p)) {
				table.mode().set(i, EthernetPortUse.CASCADE);
				table.duplex().set(i, EthernetPortDuplex.auto);
				table.speed().set(i, PortSpeed.DEFAULT);
				found = i;
			}
			else {
				EthernetPortUse use = (EthernetPortUse) table.mode().get(i);
				if (use.equals(EthernetPortUse.CASCADE))
					table.mode().set(i, EthernetPortUse.DISABLED);
			}
		}
		// found holds the last matching row. Example: a port that is not in the table disables
		// every cascade row and writes no template.
		if (found >= 0) {
			VlanPortConfig.isolatedTemplate.writeTo(new IndexedRowView(this.node, found));
		}
	}
	
	public final Object operate() {
		// Returned when no row both cascades and matches the isolated template.
		ShelfSlot p = ShelfSlot.PORT_NONE;
		for (int i = 0; i < table.size2(); ++i) {
			EthernetPortUse use = (EthernetPortUse) table.mode().get(i);
			if (use.equals(EthernetPortUse.CASCADE)) {
				// Both conditions must hold. The break makes the first qualifying row win, even if
				// later rows also qualify.
				if (VlanPortConfig.isolatedTemplate.matches(new portal.publishers.RowValues(this.node, i))) {
					p = (ShelfSlot) table.port().get(i);
					break;
				}
			}
		}
		return p;
	}
}
