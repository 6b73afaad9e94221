/*
 * Presents one row of a table, chosen by an index cell, as a one-row MutableTable. Reads and
 * writes go through a cached cell that wraps an IndexedRowOperation on this object and holds the
 * row as RowValues. Every status and subscription call is forwarded to that cell.
 */
package portal.publishers;

import unnamed.Decimal;
import unnamed.Refreshable2;

/** bundles index with table rows so that all values belong to the same index (instance)*/
public class IndexedTable implements MutableTable {
    
	final  ValueCell index;
	final Table table;

	/**
	 * @param table
	 * @param index binding of the row index
	 */
	public IndexedTable(Table table, ValueCell index) {
		assert table != null ;
		this.table = table;
		this.index = index;
		// The cached cell is created after table and index are assigned because the operation is
		// handed this object.
		this. cached = PublisherWrapper.wrap(new IndexedRowOperation(this));
	}

	public IndexedTable(Table table, int index) {
	    // The int index selects its row through a constant binding.
	    this(table, new ConstantBinding( new Decimal( (double) index), (byte) 0 ));
	}
	/** {@inheritDoc} */
	public Object getValue2(Checkable column) {
		return ((RowValues) cached.getValue()).getValue(column);
	}

	/** {@inheritDoc} */
	public boolean set(Checkable column, Object value) {
		// A write to an unsatisfied column is refused with false before the cached row is read.
		// Otherwise withValue builds the changed row, it is written back through the cached cell,
		// and that cell's setValue result is returned.
		if (!column.isSatisfied())
			return false;
		RowValues rowValues = (RowValues) cached.getValue();
		boolean result = cached.setValue( rowValues.withValue(column, value) );
		return result ;
	}

	final public ValueCell getExpression() {
		return index;
	}

	final public void subscribe(Refreshable2 w) {
		cached.subscribe(w);
	}

	final public void unsubscribe(Refreshable2 w) {
		cached.unsubscribe(w);
	}

	final public boolean isReady() {
		return cached.isReady();
	}

    final public boolean isSettled() {
        return cached.isSettled();
    }
    
    final public boolean isPending() {
        return cached.isPending();
    }
    
    final public MessageBundle getStatus() {
        return cached.getStatus();
    }

    final public String getDescription() {
		return null;
	}

	final public Object[] getChildren() {
		// The children are the cached cell, the index cell and the underlying table, so a walk of
		// the tree reaches all three inputs of this view.
		return new Subscribable[] { this.cached, this.index, this.table };
	}

	final public Object getValue(int row, Checkable column) {
		// Only row 0 exists, which matches size2 returning 1. With assertions disabled, any other
		// row number still reads or writes the selected row.
		assert row == 0;
		return getValue2(column);
	}

	final public boolean setValue(int row, Checkable column, Object value) {
		assert row == 0;
		return set(column, value);
	}

	final public Checkable[] getColumns() {
		return table.getColumns();
	}

	final public int size2() {
		return 1;
	}

	final private ValueCell cached;

    public String toString() {
        return "Table: " + table + " Index:" + index;
    }
}
