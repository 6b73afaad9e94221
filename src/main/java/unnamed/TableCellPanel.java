package unnamed;

import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * <code>TableCellPanel</code> defines a read-only column that is drawn
 * by a custom renderer.
 * 
 */
public final class TableCellPanel extends AbstractColumnDefinition {

	/*
	 * Custom Renderer.
	 */
	private final TableCellRenderer renderer;

	/**
	 * Creates a new <code>TableCellPanel</code> instance.
	 *
	 * @param title a label used to identify this column in the panel
	 * @param value the value cell
	 */
	public TableCellPanel(LabelFormatter title, portal.publishers.Checkable value) {
		// Defaults to right alignment.
		this(title.format(), value, SwingConstants.RIGHT);
	}

	/**
	 * Creates a new <code>TableCellPanel</code> instance.
	 *
	 * @param title a label used to identify this column in the panel
	 * @param value the value cell
	 * @param align horizontal alignment of the column text (@see SwingConstants) 
	 */
	public TableCellPanel(LabelFormatter title, portal.publishers.Checkable value, int align) {
		this(title.format(), value, align);
	}

	private TableCellPanel(String title, portal.publishers.Checkable value, int align) {
		super(title, value, false);
		
		/*
		 * Custom Renderer.
		 */
		renderer = new AlignedCellRenderer(this, align);
	}

	/**
	 * Obtains a renderer for this column.
	 *
	 * @return a table cell renderer
	 */
	public final TableCellRenderer createRenderer() {
		return renderer;
	}

	public final TableCellEditor createEditor() {
		// A null editor keeps the column read-only.
		return null;
	}
}
