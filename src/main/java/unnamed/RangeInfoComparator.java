/*
 * Orders table rows by the RangeSelection each holds under ModuleCircuitTable.rangeInfoKey, using
 * RangeSelection's compareTo; the table argument is not kept.
 */
package unnamed;

import java.util.Comparator;

import portal.publishers.RowValues;

final class RangeInfoComparator implements Comparator
{

	private RangeInfoComparator(ModuleCircuitTable table, byte marker) {
	}

	public final int compare(Object first, Object second) {
		RowValues firstRow = (RowValues) first;
		RowValues secondRow = (RowValues) second;
		return ((RangeSelection) firstRow.getValue2(ModuleCircuitTable.rangeInfoKey))
				.compareTo((RangeSelection) secondRow.getValue2(ModuleCircuitTable.rangeInfoKey));
	}

	RangeInfoComparator(ModuleCircuitTable table) {
		this(table, (byte) 0);
	}
}
