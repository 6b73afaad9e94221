/*
 * Wraps another ColumnSpec and forwards almost every call to it unchanged. The renderer and
 * formatter are the exceptions: the renderer is a SortingTableCellRenderer built once at
 * construction around the delegate's renderer and an ObjectFilter, and the formatter is always
 * null.
 */
package unnamed;

import java.awt.Cursor;
import java.util.Comparator;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Checkable;
import portal.publishers.Subscribable;
import portal.publishers.Table;

/**
 * ColumnSpec wrapper that delegates everything except the renderer, which filters the delegate's renderer, and the
 * formatter, which it leaves out.
 */
public final class DelegatingTableModel implements ColumnSpec {

	private final ColumnSpec delegate;

	private final SortingTableCellRenderer renderer;

	public DelegatingTableModel(ColumnSpec d) {
		// Uses a new ConnectionFilter2 as the filter when none is given.
		this(d, new ConnectionFilter2());
	}

	public DelegatingTableModel(ColumnSpec delegate2, ObjectFilter filter) {
		delegate = delegate2;
		// The delegate's renderer is fetched once, with a null table, so the delegate must accept
		// null here. getRenderer then returns this same instance for any table.
		renderer = new SortingTableCellRenderer(delegate.getRenderer(null), filter);
	}

	public final Comparator getComparator() {
		return delegate.getComparator();
	}

	public final Cursor getCursor() {
		return delegate.getCursor();
	}

	public final TableCellEditor getEditor(Table table) {
		return delegate.getEditor(table);
	}

	public final Checkable getModel() {
		return delegate.getModel();
	}

	public final String getTitle() {
		return delegate.getTitle();
	}

	public final Subscribable[] getChoices() {
		return delegate.getChoices();
	}

	public final DisplaySettings getFormatter() {
		return null;
	}

	public final TableCellRenderer getRenderer(Table table) {
		return renderer;
	}

	public final Object convert(Object object) {
		return delegate.convert(object);
	}

	public final int getColumnCount() {
		return delegate.getColumnCount();
	}

	public final boolean isResizable() {
		return delegate.isResizable();
	}

	public final boolean isVisible() {
		return delegate.isVisible();
	}

	public final boolean isValidAt(Object object, int row, int column) {
		return delegate.isValidAt(object, row, column);
	}

	/**
	 * Returns the delegate's sorted spec as it is, not wrapped in this class, so it has the
	 * delegate's renderer and formatter rather than these.
	 */
	public final ColumnSpec sorted(int column, boolean ascending) {
		return delegate.sorted(column, ascending);
	}

	public final boolean isFiltered() {
		return delegate.isFiltered();
	}

	public final boolean isEditableAt(Object object, int row, int column) {
		return delegate.isEditableAt(object, row, column);
	}

	public final void refresh() {
		delegate.refresh();
	}
}
