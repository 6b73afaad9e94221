/*
 * Text column definition whose cells are drawn by a DisplayCellRenderer and edited by a
 * LimitedTextCellEditor. The renderer and editor are made once per column, and the create methods
 * return those same instances on every call.
 */
package unnamed;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Checkable;

public final class EditableColumn extends AbstractColumnDefinition
{
	// ======================================================================
	// Instance Data
	// ======================================================================

	private final DisplayCellRenderer renderer;
	private TableCellEditor editor = new LimitedTextCellEditor(100, true);

	final boolean editable;

	// ======================================================================
	// Constructors And Initializers
	// ======================================================================

	public EditableColumn(final Checkable defaultSelectionSource_)
	{ this(defaultSelectionSource_, false); }

	public EditableColumn(final Checkable toggleSource_,
						 final boolean toggleDefaultState_)
	{
		// The toggle source goes to the base column with a false flag, while the boolean argument
		// is kept in editable.
		super(Strings.textColumn.format(new String[0]),
				toggleSource_, false);

		// The one-argument constructor passes false, so editable is false unless it is given.
		editable = toggleDefaultState_;
		renderer = new DisplayCellRenderer(this);
		// The default is width 100 and resizable, the same call withWidth makes.
		sorted(100, true);
	}

	// ======================================================================
	// Public Methods
	// ======================================================================

	public final TableCellRenderer createRenderer() { return renderer; }
	public final TableCellEditor createEditor() { return editor; }

	/**
	 * Sets the column width and whether it can be resized, as the other columns' withWidth does.
	 */
	public final EditableColumn withWidth(final int width, final boolean resizable)
	{
		// Returns this so the call can be chained after construction.
		sorted(width, resizable);
		return this;
	}

}
