/*
 * Exposes an IndexedStore as a one-column TableModel for an EditableListWidget; edits are written
 * straight back to the store, and the owner's config decides whether cells can be edited.
 */
package portal.ui.widgets;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import portal.publishers.IndexedStore;
import unnamed.SortedMultiMap;
import unnamed.Strings;

final class ValueTableModel implements TableModel {
	
	private SortedMultiMap delegate;
	private IndexedStore source;
	private EditableListWidget owner;

	public ValueTableModel(EditableListWidget w) {
		this.owner = w;
		this.delegate = new SortedMultiMap();
	}
	
	public final int getColumnCount() {
		return 1;
	}
	
	public final int getRowCount() {
		// Reports no rows until a source is set and settled.
		return (this.source == null || !this.source.isSettled()) ? 0 : this.source.size2();
	}
	
	public final boolean isCellEditable(int row, int col) {
		return this.owner.config.isEditable();
	}
	
	public final Class getColumnClass(int col) {
		return Object.class;
	}
	
	public final Object getValueAt(int row, int col) {
		return row >= this.source.size2() ? null : this.source.getAt(row);
	}
	
	public final void setValueAt(Object value, int row, int col) {
		// Null values and rows past the end are ignored, not written.
		if (row < this.source.size2() && value != null) {
			this.source.setAt(row, value);
		}
	}
	
	public final String getColumnName(int col) {
		return Strings.valuesColumn.format();
	}
	
	public final void addTableModelListener(TableModelListener listener) {
		// All listeners share key 0 of the multimap; notifyListeners visits them with a
		// TableModelNotifier.
		this.delegate.put(0, listener);
	}
	
	public final void removeTableModelListener(TableModelListener listener) {
		this.delegate.removeValue(listener);
	}
	
	public final void notifyListeners() {
		this.delegate.forEachValue(new TableModelNotifier(this));
	}

	public final void setSource(IndexedStore source) {
		// Setting the source fires no event by itself; notifyListeners has to be called before a
		// table sees the new rows.
		this.source = source;
	}
}
