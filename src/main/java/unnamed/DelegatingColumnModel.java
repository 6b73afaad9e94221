/*
 * Wraps another column spec and forwards nearly every query to it unchanged. Two answers differ:
 * the renderer is a new NotAvailableCellRenderer built from this wrapper and the table, and
 * getFormatter returns null without asking the delegate. Code that needs the wrapped spec's own
 * renderer or formatter must reach it through the delegate field.
 */
package unnamed;

import java.awt.Cursor;
import java.util.Comparator;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Checkable;
import portal.publishers.Subscribable;
import portal.publishers.Table;

public final class DelegatingColumnModel implements ColumnSpec {
	final ColumnSpec delegate;

	public DelegatingColumnModel(ColumnSpec delegate) {
		this.delegate = delegate;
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

	/**
	 * A fresh renderer is created on each call and receives this wrapper rather than the delegate,
	 * so any query it makes on its spec goes through this class.
	 */
	public final TableCellRenderer getRenderer(Table table) {
		return new NotAvailableCellRenderer(this, table);
	}

	public final Object convert(Object obj) {
		return delegate.convert(obj);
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

	public final boolean isValidAt(Object obj, int row, int column) {
		return delegate.isValidAt(obj, row, column);
	}

	/**
	 * The delegate's result is returned as is, so the sorted spec is not wrapped in this class and
	 * uses its own renderer and formatter.
	 */
	public final ColumnSpec sorted(int index, boolean flag) {
		return delegate.sorted(index, flag);
	}

	public final boolean isFiltered() {
		return delegate.isFiltered();
	}

	public final DisplaySettings getFormatter() {
		return null;
	}

	public final boolean isEditableAt(Object obj, int row, int column) {
		return delegate.isEditableAt(obj, row, column);
	}

	public final void refresh() {
		delegate.refresh();
	}
}
