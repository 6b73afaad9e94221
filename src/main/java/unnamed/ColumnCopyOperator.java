/*
 * Table definition that copies one column's values into another column for every row of a wrapped
 * table; create wraps it in a CombinedTable. filterRows walks the rows in order. For each row it
 * sets the target column to the source column's value and loads the row back into the table at its
 * position.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import portal.publishers.CombinedTable;
import portal.publishers.RowValues;
import portal.publishers.Table;
import portal.publishers.Checkable;
import syviza.definition.ObjectDef;

public final class ColumnCopyOperator implements portal.publishers.TableDefinition {
	
	private ColumnCopyOperator(Checkable sourceColumn, Checkable targetColumn, Table table) {
		this.sourceColumn = sourceColumn;
		this.targetColumn = targetColumn;
		this.table = table;
	}
	
	public final Checkable[] getColumns2() {
		return this.table.getColumns();
	}
	
	public final List getRows2() {
		return RowValues.rowsOf(this.table);
	}
	
	public final List filterRows(List rows) {
		// The row index follows the iterator's position: the first row loads at index 0 and the
		// nth row at index n-1.
		int rowIndex = 0;
		Iterator iterator = rows.iterator();

		while(iterator.hasNext()) {
			RowValues row;
			(row = (RowValues)iterator.next()).withValue(this.targetColumn, row.getValue2(this.sourceColumn)).loadRow(this.table, rowIndex);
			++rowIndex;
		}

		return null;
	}
	
	public final portal.publishers.Subscribable[] getItems() {
		return new portal.publishers.Subscribable[] {this.table};
	}
	
	public final Integer getSize2() {
		return null;
	}
	
	public static Table create(ObjectDef sourceColumn, ObjectDef targetColumn, Table table) {
		return new CombinedTable(new ColumnCopyOperator(sourceColumn, targetColumn, table));
	}
	
	private Checkable targetColumn;
	private Checkable sourceColumn;
	private final portal.publishers.Table table;
}
