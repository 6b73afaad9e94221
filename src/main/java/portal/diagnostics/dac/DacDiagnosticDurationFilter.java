/*
 * Cell filter for the trib diagnostics grid. It rejects the diagnostic duration cell when the
 * row's type is OFF and its radio duration is zero, and passes every other cell.
 */
package portal.diagnostics.dac;

import portal.publishers.MutableTable;

import unnamed.Decimal;
import unnamed.ObjectFilter;
import unnamed.Pair;

final class DacDiagnosticDurationFilter
implements ObjectFilter
{
	private DacDiagnosticsView.TribDiagTable table;
	
	DacDiagnosticDurationFilter(DacDiagnosticsPanel instance,
			DacDiagnosticsView.TribDiagTable tribDiag) {
		this.table = tribDiag;
	}
	
	public boolean applies(Object object) {
		// The row sits in _x and the column being tested in _y.
		Pair pair = (Pair) object;
		
		if (this.table.diagnosticDuration().equals(pair._y)
				&& LoopbackState.OFF.equals(((MutableTable) pair._x).getValueAt(this.table.diagnosticType()))
				&& ((Decimal) ((MutableTable) pair._x).getValueAt(this.table.radioDiagnosticDuration())).equals(Decimal.ZERO))
			return false;
		
		return true;
	}
}
