/*
 * Cell filter for the aux grid: it rejects only the loopback duration cell of a row whose type is
 * NONE and whose radio duration is zero.
 */
package portal.diagnostics.auxiliary;

import portal.publishers.MutableTable;

import unnamed.Decimal;
import unnamed.ModeOption2;
import unnamed.ObjectFilter;
import unnamed.Pair;

final class AuxLoopbackFilter
implements ObjectFilter
{
	private AuxDiagnosticsPanel table;
	
	AuxLoopbackFilter(AuxDiagnosticsPanel instance) {
		this.table = instance;
	}
	
	public boolean applies(Object object) {
		// The pair holds the row as _x and the column being tested as _y.
		Pair pair = (Pair) object;
		
		if (this.table.diagnosticsColumns.loopbackDuration().equals(pair._y)
				&& ModeOption2.NONE_OPTION.equals(((MutableTable) pair._x).getValueAt(this.table.diagnosticsColumns.loopBackType()))
				&& ((Decimal) ((MutableTable) pair._x).getValueAt(this.table.diagnosticsColumns.radioLoopbackDuration())).equals(Decimal.ZERO))
			return false;
		
		return true;
	}
}
