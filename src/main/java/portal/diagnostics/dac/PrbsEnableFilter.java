/*
 * Cell filter that lets the PRBS enable cell through only when the row's enabled flag is true;
 * every other column passes.
 */
package portal.diagnostics.dac;

import portal.publishers.MutableTable;

import unnamed.ObjectFilter;
import unnamed.Pair;

final class PrbsEnableFilter
implements ObjectFilter
{
	private DacDiagnosticsView.TribDiagTable table;
	
	PrbsEnableFilter(DacDiagnosticsPanel instance, DacDiagnosticsView.TribDiagTable tribDiag) {
		this.table = tribDiag;
	}
	
	public boolean applies(Object object) {
		Pair pair = (Pair) object;
		
		if (this.table.prbsEnable().equals(pair._y)) {
			return (Boolean) ((MutableTable) pair._x).getValueAt(this.table.prbsEnableEnabled());
		}
		
		return true;
	}
}
