/*
 * Supplies two Decimal values for a row index by reading the first and second configured columns
 * from the row at that index. The row list is fetched from the numeric column again on every call,
 * and each value is cast to Decimal.
 */
package unnamed;

import portal.publishers.Checkable;
import portal.publishers.RowValues;

final class RowValueProvider implements ValueProvider {
	private Checkable firstColumn;
	private Checkable secondColumn;
	private NumericColumn rows;

	RowValueProvider(NumericColumn rows, Checkable first, Checkable second) {
		this.rows = rows;
		this.firstColumn = first;
		this.secondColumn = second;
	}

	public final Decimal firstValueAt(int index) {
		return (Decimal) ((RowValues) this.rows.getRows().get(index)).getValue2(firstColumn);
	}

	public final Decimal secondValueAt(int index) {
		return (Decimal) ((RowValues) this.rows.getRows().get(index)).getValue2(secondColumn);
	}
}
