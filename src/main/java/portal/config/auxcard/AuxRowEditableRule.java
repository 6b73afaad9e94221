/*
 * Decides for each (row, column) pair from the row's function and port type. The three sync clock
 * columns pass only for NMS_TYPE or SYNC rows, format options pass only in the opposite case, and
 * every other column passes.
 */
package portal.config.auxcard;

import java.util.Arrays;
import java.util.List;

import portal.publishers.ColumnRow;
import portal.publishers.MutableTable;

import unnamed.Decimal;
import unnamed.ModeType2;
import unnamed.AuxPortType;
import unnamed.ObjectFilter;
import unnamed.Pair;

final class AuxRowEditableRule implements ObjectFilter {
	private AuxPluginPanel owner;

	AuxRowEditableRule(AuxPluginPanel panel) {
		this.owner = panel;
	}

	public final boolean applies(Object value) {
		Pair pair = (Pair) value;
		ModeType2 mode = (ModeType2) ((MutableTable) pair._x).getValue2(
				this.owner.columns.function());
		Decimal portType = (Decimal) ((MutableTable) pair._x)
				.getValue2(this.owner.columns.portType());
		// Port type is compared with SYNC by intValue; for example, a DEFAULT, ASYNC row gives
		// false, so format options pass and the clock columns do not.
		boolean standardEnabled = ModeType2.NMS_TYPE
				.equals(mode)
				|| AuxPortType.SYNC.intValue() == portType.intValue();
		List standardColumns = Arrays.asList(new ColumnRow[] {
				this.owner.columns.syncInClockSource(),
				this.owner.columns.syncRxClockPhase(),
				this.owner.columns.syncTxClockPhase() });
		if (standardColumns.contains(pair._y)) {
			return standardEnabled;
		} else {
			List editableColumns = Arrays.asList(new ColumnRow[] { this.owner.columns.formatOptions() });
			return !editableColumns.contains(pair._y) ? true : !standardEnabled;
		}
	}
}
