/*
 * Operation yielding a row view of the table's last row, or null when the table is empty.
 */
package unnamed;

final class LastIndexOperator implements portal.publishers.Operation2 {
	private portal.publishers.Table table;

	LastIndexOperator(portal.publishers.Table source) {
		table = source;
	}
	
	public final Object operate() {
		if (table.size2() == 0)
			return null;
		else
			return new portal.publishers.RowValues(table, table.size2() - 1);
	}
}
