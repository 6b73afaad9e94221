/*
 * Defines a table column that edits text through a LimitedTextCellEditor and renders through a
 * CollectionCellRenderer tied to a lock cell. The public constructors default the lock cell to
 * ConstantBinding.FALSE and the header text to Strings.DEFAULT_FORMATTER.
 */
package unnamed;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Checkable;
import portal.publishers.ConstantBinding;
import portal.publishers.ValueCell;

public final class CollectionColumnDefinition extends AbstractColumnDefinition
{
	private final CollectionCellRenderer cellRenderer;
	private TableCellEditor cellEditor;
	public CollectionColumnDefinition(Checkable checkable)
	{
		this(
			checkable,
			ConstantBinding.FALSE);
	}
	
	public CollectionColumnDefinition(
		Checkable writeChecker, 
		ValueCell cellLocker)
	{
		this(writeChecker, cellLocker, Strings.DEFAULT_FORMATTER);
	}
	
	private CollectionColumnDefinition(
		Checkable writeChecker, 
		ValueCell cellLocker, 
		LabelFormatter labelFormatter)
	{
		super(labelFormatter.format(new String[0]), writeChecker, false);
		cellEditor = new LimitedTextCellEditor(100, true);
		setStyle(new DisplaySettings().withEnabled(true));
		cellRenderer = new CollectionCellRenderer(false, cellLocker);
		// The lock cell is also registered as a child of the column, besides being used by the
		// renderer.
		addChild(cellLocker);
	}

	/**
	 * Returns the one renderer built in the constructor rather than a new one per call, and
	 * createEditor does the same with its editor.
	 */
	public final TableCellRenderer createRenderer()
	{
		return cellRenderer;
	}

	public final TableCellEditor createEditor()
	{
		return cellEditor;
	}
}
