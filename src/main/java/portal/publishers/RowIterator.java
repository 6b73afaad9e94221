/*
 * Walks a TableIterable's table by index, returning an IndexedRowView per row. hasNext rereads the
 * table size each time, and removal is unsupported.
 */
package portal.publishers;

import java.util.Iterator;

final class RowIterator implements Iterator {
	private int index;

	private TableIterable source;

	RowIterator(TableIterable table) {
		this.source = table;
		this.index = 0;
	}

	public final boolean hasNext() {
		return (index < source.table.size());
   }

	public final void remove() {
		throw new UnsupportedOperationException();
	}

	public final Object next() {
		return new IndexedRowView(source.table, index++);
	}
}
