package unnamed;

import java.awt.Component;
import java.awt.Rectangle;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * A single selection JTable that can size its columns to their content and
 * scroll a row to the center of its viewport.
 */
public class AutoSizeTable extends JTable {

	private TableCellRenderer renderer = null;
	private DefaultTableCellRenderer defaultRenderer = new DefaultTableCellRenderer();

	public AutoSizeTable() {
		this((TableModel) null, false);
	}

	/**
	 * Use this constructor if you do not want a custom icon and want to use the
	 * traditional JTable
	 */
	public AutoSizeTable(boolean doNotUseCustomIcon) {
		// This always passes true, so the argument value is ignored and the custom UI is never
		// installed.
		this(null, true);
	}

	private AutoSizeTable(TableModel tm, boolean doNotUseCustomIcon) {
		super(tm);

		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		if (!doNotUseCustomIcon) {
			CustomTableUI customIcon = new CustomTableUI();
			setUI(customIcon);
		}

		// Listens for hierarchy changes on this table so editing can be stopped when it is hidden.
		EditStopOnHide editStopOnHide = new EditStopOnHide(this);
		addHierarchyListener(editStopOnHide);
	}

	/**
	 * Overridden to stop editing (if the edited value changed) before calling
	 * setSize()
	 */
	public void setSize(int width, int height) {
		// An edit in progress is committed only when its value differs, so an unchanged edit
		// survives the resize.
		if (isEditing())
		{
			int currentRow = getEditingRow();
			int currentCol = getEditingColumn();

			if (currentRow == -1 || currentCol == -1) // no cell is being edited
			{
				// When editing reports no row or column, the resize itself is skipped.
				return;
			}

			TableCellEditor editor = getCellEditor(currentRow, currentCol);

			/*
			 * stop editing if the value in the editor differs from the table's
			 */
			Object editedValue = editor.getCellEditorValue();
			Object currentValue = getValueAt(currentRow, currentCol);
			// Null-safe comparison so a null cell and a null editor value count as unchanged.
			if (!Checks.equalsNullSafe(editedValue, currentValue)) {
				editor.stopCellEditing();
			}

			super.setSize(width, height);
		} else {
			super.setSize(width, height);
		}
	}

	public final void setColumnRenderer(int colIndex, TableCellRenderer renderer) {
		TableColumnModel cm = getColumnModel();
		TableColumn col = cm.getColumn(colIndex);
		col.setCellRenderer(renderer);
	}

	public boolean editCellAt(int row, int column, EventObject e) {
		boolean returnValue = super.editCellAt(row, column, e);
		return returnValue;
	}

	/**
	 * Returns the appropriate renderer for the cell specified by this row and
	 * column. If the <code>AbstractTableModel</code> specified by the table
	 * subclass returns a non
	 * <code>null</code> value from
	 * <code>getColumnClass</code>, this method uses the class as a key into a
	 * table of renderers supplied by theRendering UI delegate associated with
	 * this table.
	 * <p>
	 * <b>Note:</b> Throughout the table package, the internal implementations
	 * always use this method to provide renderers so that this default
	 * rendering behavior can be safely overridden by a subclass.
	 * 
	 * @param row
	 *            the row of the cell to render, where 0 is the first row
	 * @param column
	 *            the column of the cell to render, where 0 is the first column
	 * @return the assigned renderer; if
	 *         <code>null</code> returns the default renderer for this type of
	 *         object
	 * @see javax.swing.table.DefaultTableCellRenderer
	 * @see #setDefaultRenderer
	 * @see #getColumnClass
	 */
	public TableCellRenderer getCellRenderer(int row, int column) {
		TableCellRenderer cellRenderer = super.getCellRenderer(row, column);
		return cellRenderer;
	}

	/**
	 * Calculates the space needed for the content and header of a column, then
	 * resizes the Column to accommodate it.
	 * 
	 * @param column
	 *            int column number
	 * @param padding
	 *            int extra padding in pixels
	 */
	public final void sizeColumnToFit(int column, int iconWidth, int padding, boolean allowWiderHeader) {
		sizeColumnToFitWithHeader(column, iconWidth, padding, allowWiderHeader, false);
	}

	/**
	 * Column width is taken from the first row only, then the header, icon width and padding.
	 */
	public final void sizeColumnToFitWithHeader(int column, int iconWidth, int padding, boolean allowWiderHeader, boolean montyMode) {
		TableColumn tableColumn = getColumnModel().getColumn(column);

		TableCellRenderer cellRenderer = tableColumn.getCellRenderer();
		// Renderer falls back from the column's own, to the default for the column class, to a
		// plain default.
		if (cellRenderer == null) {
			cellRenderer = getDefaultRenderer(getModel().getColumnClass(column));
		}
		if (cellRenderer == null) {
			cellRenderer = this.defaultRenderer;
		}

		/**
		 * the width is set to the width of the content of the first row, or of
		 * the header if that is allowed and wider.
		 * 
		 */
		int newWidth = 0;
		int actualRowCount = getRowCount();
		int start = 0;
		// At most one row is measured; an empty table measures none and starts from zero.
		int end = Math.min(1, actualRowCount);
		for (int row = start; row < end; row++) {
			Object columnValue = null;
			try {
				// The model can report rows before their data exists, so the value is treated as
				// null then.
				columnValue = getModel().getValueAt(row, column);
			} catch (IndexOutOfBoundsException e) {
				// rows have been added but not data yet
				// treat return value from above as null;
			}

			Component fittedCellRenderer = cellRenderer.getTableCellRendererComponent(this, columnValue, false, false, row, column);
			if (fittedCellRenderer != null)
				newWidth = Math.max(newWidth, fittedCellRenderer.getPreferredSize().width);
		}

		/*
		 * allow header to get wider than content
		 */
		if (allowWiderHeader) {
			TableCellRenderer headerRenderer = null;
			if (getTableHeader() != null) {
				headerRenderer = getTableHeader().getDefaultRenderer();
			}
			if (headerRenderer != null) {
				Component headerComponent = headerRenderer.getTableCellRendererComponent(this, tableColumn.getHeaderValue(), false, false, 0, 0);
				int headerWidth = headerComponent.getPreferredSize().width;
				// Adds 10 pixels of slack beyond the header's preferred width.
				newWidth = Math.max(newWidth, headerWidth + 10 /* hack */);
			}
		}

		/*
		 * keep column icon(s) from obscuring column header text
		 */

		newWidth = Math.max(newWidth, iconWidth);

		// Example: content 40, icon 16, padding 5 gives 45.
		newWidth = newWidth + padding;

		/*
		 * support for fixed size table columns
		 */
		boolean preferredSizeSet = true;
		// Both flags are always true, so the column is pinned: preferred and maximum width are the
		// same.
		boolean maxSizeSet = true;

		if (preferredSizeSet)
			tableColumn.setPreferredWidth(newWidth);
		if (maxSizeSet)
			tableColumn.setMaxWidth(newWidth);
	}

	/**
	 * Scrolls the viewport to ensure that specified row is visible. Does
	 * nothing if the table is not in a viewport.
	 * 
	 * @param row
	 *            int row in table
	 * 
	 */

	public final void scrollRowToVisible(int row) {
		// Centers the given row's cell in the viewport rather than just bringing it into view.
		AutoSizeTable table = this;

		if (!(table.getParent() instanceof JViewport)) {
			return;
		}
		JViewport viewport = (JViewport) table.getParent();

		// This rectangle is relative to the table where the
		// northwest corner of cell (0,0) is always (0,0).
		Rectangle rect = table.getCellRect(row, 0, true);

		// The location of the view relative to the table
		Rectangle viewRect = viewport.getViewRect();

		// Translate the cell location so that it is relative
		// to the view, assuming the northwest corner of the
		// view is (0,0)
		rect.setLocation(rect.x - viewRect.x, rect.y - viewRect.y);

		// Calculate location of rect if it were at the center of view
		int centerX = (viewRect.width - rect.width) / 2;
		// Example: a 300 pixel view and a 20 pixel row give an offset of 140.
		int centerY = (viewRect.height - rect.height) / 2;

		// Fake the location of the cell so that scrollRectToVisible
		// will move the cell to the center
		if (rect.x < centerX)
			centerX = -centerX;
		// Negating the offset when the cell lies above the center makes scrollRectToVisible move
		// the cell downward into the middle.
		if (rect.y < centerY)
			centerY = -centerY;
		rect.translate(centerX, centerY);

		// Scroll the area into view.
		viewport.scrollRectToVisible(rect);
	}
}
