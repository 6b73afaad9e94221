/*
 * Computes the status icon and text for the selected DAC row from that row's Ethernet status bytes
 * and the enabled flag.
 */
package portal.diagnostics.dac;

import portal.config.ethernet.erps.EthernetConfigPanel2;
import portal.publishers.Operation2;
import portal.publishers.Table;
import portal.publishers.ValueCell;

import unnamed.ByteArrayKey;
import unnamed.Decimal;
import unnamed.Pair;
import unnamed.Strings;

import wmt.common.framework.Statistics;
import wmt.common.gui.utilities.Icons;

import syviza.definition.MibDefinitions;

final class DacStatusOperation
implements Operation2
{
	private ValueCell index;
	private Table table;
	private ValueCell enabled;
	
	DacStatusOperation(DacDiagnosticsPanel instance, ValueCell index,
	Table table, ValueCell enabled) {
		this.index = index;
		this.table = table;
		this.enabled = enabled;
	}
	
	public Object operate() {
		// The index cell is used directly as a 0-based table row.
		int intValue = ((Decimal) this.index.getValue()).intValue();
		
		Statistics statistics =
			EthernetConfigPanel2.parseStatus(
					((ByteArrayKey) this.table.getValueAt(intValue, MibDefinitions.ETHERNET_STATUS)).getBytes());
		
		// A fault takes precedence over everything else, then the enabled flag. Example: nonempty
		// statistics with enabled true still give the fault text; empty statistics with enabled
		// false give the normal text with the OK icon.
		if (!statistics.isEmpty()) {
			return Pair.create(Icons.STATUS_WARNING.getIcon(), Strings.DAC_STATUS_FAULT);
		}
		
		if (((Boolean) this.enabled.getValue()).booleanValue()) {
			return Pair.create(Icons.STATUS_WARNING.getIcon(), Strings.DAC_STATUS_ENABLED);
		}
		else {
			return Pair.create(Icons.STATUS_OK.getIcon(), Strings.DAC_STATUS_NORMAL);
		}
	}
}
