package unnamed;

import java.util.Comparator;

final class RangeInfoComparator implements Comparator
{

	private RangeInfoComparator(ModuleCircuitTable table, byte marker) {
	}

	/**
	 * Orders rows by their range info key; both keys must be present.
	 */
	public final int compare(Object first, Object second) {
		RowValues firstRow = (RowValues) first;
		RowValues secondRow = (RowValues) second;
		return ((Key) firstRow.getValue2(ModuleCircuitTable.rangeInfoKey))
				.compareTo((Key) secondRow.getValue2(ModuleCircuitTable.rangeInfoKey));
	}

	RangeInfoComparator(ModuleCircuitTable table) {
		this(table, (byte) 0);
	}
}
