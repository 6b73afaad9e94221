/*
 * Contract for one table column, covering how it is shown, sized, rendered, edited, converted,
 * filtered and sorted, and whether a given value is valid or editable at a given row for a given
 * controller index.
 */
package unnamed;

import java.awt.Cursor;
import java.util.Comparator;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Checkable;
import portal.publishers.Subscribable;
import portal.publishers.Table;

public interface ColumnSpec {
	Checkable getModel();

	String getTitle();
	
	boolean isVisible();

	boolean isValidAt(Object value, int controller, int row);

	int getColumnCount();

	/**
	 * Returns a column spec for the given sort direction; the reset flag is passed through to the
	 * implementation.
	 */
	ColumnSpec sorted(int sortDirection, boolean reset);

	boolean isResizable();

	Cursor getCursor();

	TableCellRenderer getRenderer(Table owner);

	TableCellEditor getEditor(Table owner);

	Comparator getComparator();

	Object convert(Object item);

	Subscribable[] getChoices();

	boolean isFiltered();

	DisplaySettings getFormatter();

	void refresh();

	boolean isEditableAt(Object object, int controller, int row);
}
