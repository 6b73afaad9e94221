/*
 * Supplies two Decimal values for a row index. The first is the same constant for every index, and
 * the second is read from the given table column at that index and cast to Decimal.
 */
package unnamed;

import portal.publishers.Checkable;
import portal.publishers.Table;

final class ColumnValueProvider implements ValueProvider {
	private Decimal constant;
	private Table table;
	private Checkable column;

	ColumnValueProvider(Decimal constant, Table table, Checkable column) {
		this.constant = constant;
		this.table = table;
		this.column = column;
	}

	public final Decimal firstValueAt(int index) {
		return constant;
	}

	public final Decimal secondValueAt(int index) {
		return (Decimal) table.getValue(index, column);
	}
}
