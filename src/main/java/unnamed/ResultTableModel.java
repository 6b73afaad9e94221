/*
 * Swing table model over a list of RowValues held in a publisher, with its columns taken from the
 * grid's visible column list. reload copies every data row into a RowValues keyed by column model,
 * then hands the new list and the row-count change to ApplyBatchTask inside a publisher
 * transaction. reloadRange and applyRows fire the structure, insert, delete or data events that
 * match the change. Edits go through setValueAt to the grid's data publisher. isCellEditable
 * combines the publishing preference, the filter publisher, the grid's listeners and its row
 * filters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;

import portal.publishers.Checkable;
import portal.publishers.CompositePublisher2;
import portal.publishers.IndexedRowView;
import portal.publishers.RowValues;
import wmt.common.app.AppPrefs;

/**
 * Table model over the rows of a result grid.
 */
final class ResultTableModel extends AbstractTableModel {

	/**
	 * The rows currently shown.
	 */
	CompositePublisher2 rows = new CompositePublisher2();

	/**
	 * Local reference to table reference
	 */
	final ResultGrid table;

	/**
	 * @param table1
	 */
	public ResultTableModel(final ResultGrid table1) {
		super();
		this.table = table1;

		// rows must always hold a List, because getRowCount, getValueAt and reload cast peekValue
		// to List; the empty list is set before any of them can run.
		rows.setValue(new ArrayList());
	}

	/**
	 * Return the column count for this model.
	 */
	public final int getColumnCount() {
		return table.visibleColumns().size();
	}

	/**
	 * Return the row count
	 */
	public final int getRowCount() {
		final List pv = (List) rows.peekValue();
		return pv.size();
	}

	/**
	 * A column of -1 returns the whole row.
	 */
	public final Object getValueAt(final int index, final int selectedColumn) {
		// Rows past the end return null instead of throwing; for example, index 5 on a 5-row list
		// gives null.
		if (index >= ((List) rows.peekValue())
				.size()) {
			return null;
		}

		if (selectedColumn == -1) {
			return ((List) rows.peekValue())
					.get(index);
		}

		if (selectedColumn < table
				.visibleColumns()
				.size()) {
			// The visible column index is mapped to its column model, which is the key that reload
			// uses when it fills each RowValues map.
			return ((RowValues) ((List) rows
					.peekValue())
					.get(index))
					.getValue2(table
							.getVisibleColumnModel(selectedColumn));
		}

		return null;
	}

	/**
	 * Null values are rejected; others must pass the column check when
	 * strict editing is on.
	 */
	public final void setValueAt(final Object value, final int rowIndex,
			final int columnIndex) {
		// While the data publisher is not settled, the edit is dropped without any feedback.
		if (table.dataPublisher.isSettled()) {
			final int column = columnIndex;
			final int row = rowIndex;
			final Object value2 = value;

			boolean accept;
			if (value2 == null) {
				accept = false;
			} else {
				final List columns = table.visibleColumns();
				if (column >= 0 && column < columns.size()) {
					final ColumnSpec spec = (ColumnSpec) columns.get(column);
					// The per-cell isEditableAt check runs only when AppPrefs.isPublishing() is
					// true. A column index outside the visible list skips the check and is
					// accepted.
					if (AppPrefs.isPublishing() && spec != null
							&& !spec.isEditableAt(value2, row, column)) {
						accept = false;
					} else {
						accept = true;
					}
				} else {
					accept = true;
				}
			}

			if (accept) {
				// The accepted value and its boxed column index are stored on the grid before the
				// write to the data publisher.
				table.selectedValue = value;
				table.selectedIndex = NumberUtil
						.boxInt(columnIndex);

				table.dataPublisher
						.setValue(
								rowIndex,
								table
										.getVisibleColumnModel(columnIndex),
								value);
			}
		}
	}

	/**
	 * Return the column name.
	 * 
	 * @param columnIndex
	 */
	public final String getColumnName(int columnIndex) {
		final String s = this.table
				.getColumnTitle((ColumnSpec) table.visibleColumns()
						.get(columnIndex));
		return s;
	}

	/**
	 * Return an indication of cell editability.
	 * 
	 * @param rowIndex
	 * @param columnIndex
	 */
	public final boolean isCellEditable(final int rowIndex, final int columnIndex) {
		final ColumnSpec spec = (ColumnSpec) table
				.visibleColumns().get(columnIndex);

		// Outside publishing mode, editability depends only on the column having a model that
		// reports isSatisfied. The filter, listener and row-filter checks below are skipped.
		if (!AppPrefs.isPublishing()) {
			if (spec != null && spec.getModel() != null
					&& spec.getModel().isSatisfied()) {
				return true;
			}
			return false;
		}

		// A settled filter publisher holding false makes every cell read-only. A missing or
		// unsettled filter publisher does not block editing.
		if (table.filterPublisher != null
				&& table.filterPublisher.isSettled()
				&& !((Boolean) table.filterPublisher.getValue())
						.booleanValue()) {
			return false;
		}

		// Row index -1 with showSubtotals set is decided by the column formatter alone.
		if (rowIndex == -1 && table.options.showSubtotals) {
			return spec.getFormatter()
					.isEnabled();
		}

		// The cell's current value must pass the column's isValidAt before any listener is
		// consulted.
		if (spec.isValidAt(getValueAt(rowIndex, columnIndex), rowIndex, columnIndex)) {
			final IndexedRowView localContext = new IndexedRowView(
					table.dataPublisher, rowIndex);

			// Run the row and cell based contracts on the row context.
			if (table.headerListener.applies(localContext)
					&& table.rowHandlersApply(new RowValues(table.dataPublisher, rowIndex))
					&& table.rowListener.applies(new Pair(localContext,
							table.getVisibleColumnModel(columnIndex)))
					&& table.cellListener.applies(new PublisherContext(
							localContext, (ColumnSpec) table
									.visibleColumns().get(columnIndex)))) {
				// Each row filter must also accept the same context and column pair; the first
				// filter that rejects it returns false.
				final Pair cell = new Pair(localContext, table.getVisibleColumnModel(columnIndex));
				for (int i = 0; i < table.rowFilters.size(); i++) {
					if (!((ObjectFilter) table.rowFilters.get(i)).applies(cell)) {
						return false;
					}
				}
				return true;
			}
			return false;
		}

		return false;
	}

	/**
	 * Refresh the contents of the model by setting source rows.
	 */
	public final void reload() {
		// existingCount is the row count shown before this reload, and newCount is the signed
		// change. For example, 3 shown with a 5-row publisher gives 2, and 5 shown with 2 gives
		// -3. It is 0 when there is no data publisher or when columnsBag.allEnabled() is false.
		final int existingCount = ((List) this.rows
				.peekValue()).size();

		final int newCount = this.table.dataPublisher != null
				&& this.table.columnsBag
						.allEnabled()
								? this.table.dataPublisher.size2()
										- existingCount
								: 0;

		final List before = (List) this.rows
				.peekValue();

		final List afterValues = new ArrayList();

		if (this.table.dataPublisher != null
				&& this.table.columnsBag
						.allEnabled()) {
			// Each data row becomes a RowValues over a map from every column model, and every
			// selection listener entry, to that row's value in the data publisher.
			for (int i = 0; i < this.table.dataPublisher
					.size2(); ++i) {
				final Map valuesByColumn = new HashMap();

				for (Iterator iter = this.table.columns
						.iterator(); iter.hasNext();) {
					final ColumnSpec column = (ColumnSpec) iter.next();
					final Checkable model = column.getModel();
					valuesByColumn.put(model,
							this.table.dataPublisher
									.getValue(i, model));
				}

				for (Iterator iter = this.table.selectionListeners
						.iterator(); iter.hasNext();) {
					final Checkable model = (Checkable) iter.next();
					valuesByColumn.put(model,
							this.table.dataPublisher
									.getValue(i, model));
				}

				afterValues.add(new RowValues(valuesByColumn));
			}
		}

		// The new list, both counts and the list shown before are passed to ApplyBatchTask, which
		// runs inside a publisher transaction.
		PublisherTransactionManager
				.runInTransaction(new ApplyBatchTask(this,

						afterValues, existingCount,
						newCount, before));
	}

	/**
	 * applyRows under the name the batch task uses: existingCount rows were shown, delta is the
	 * change in row count.
	 */
	static void reloadRange(final ResultTableModel model, final int existingCount,
			final int delta, final List before) {
		applyRows(model, existingCount, delta, before);
	}

	/**
	 * Fire the table events after the rows changed from {@code before} by
	 * {@code delta} rows.
	 */
	static void applyRows(final ResultTableModel model, final int existingCount,
			final int delta, final List before) {
		// Compares the current row list with the old list.
		final boolean rowsChanged = !Checks.equalsNullSafe(model.rows.peekValue(), before);
		boolean columnsChanged = false;
		final boolean countChanged = delta != 0;

		// lastColumns holds the visible columns seen by the previous call. A difference counts as
		// a structure change, and the new list is stored for the next call.
		if (!Checks.equalsNullSafe(model.table.lastColumns,
				model.table.visibleColumns())) {
			columnsChanged = true;
			model.table.lastColumns = model.table.visibleColumns();
		}

		// When the columns or the row count change, any open cell editor is cancelled first, which
		// discards its unsaved value.
		if (columnsChanged || countChanged) {
			final TableCellEditor cellEditor = model.table.table
					.getCellEditor();
			if (cellEditor != null) {
				cellEditor.cancelCellEditing();
			}
		}

		if (columnsChanged) {
			model.fireTableStructureChanged();
		}

		// size is the row count after the change. Inserted rows therefore run from existingCount
		// to size-1 (3 shown, now 5: rows 3 to 4), and deleted rows run from size to
		// existingCount-1 (5 shown, now 2: rows 2 to 4).
		final int size = ((List) model.rows.peekValue()).size();
		if (delta > 0) {
			model.fireTableRowsInserted(existingCount, size - 1);
		} else if (delta < 0) {
			model.fireTableRowsDeleted(size, existingCount - 1);
		}

		// With no structural change, an event fires only if the row list differs from before.
		if (!columnsChanged && !countChanged) {
			if (rowsChanged) {
				// Selected rows are read before the event, because JTable clears its selection on
				// a full data change.
				final int[] selectedRows = model.table.table
						.getSelectedRows();
				model.fireTableDataChanged();
				// Restore the selection lost by the data change.
				if (selectedRows != null
						&& model.table.rowSelector == null) {
					// Rows are reselected by their old index, and only when the grid has no
					// rowSelector.
					for (int i = 0; i < selectedRows.length; ++i) {
						final int row = selectedRows[i];
						model.table.getSelectionModel()
								.addSelectionInterval(row, row);
					}
				}
			}
			return;
		}

		// After any structure or count change, a full data event follows the specific events.
		model.fireTableDataChanged();
	}
}
