package unnamed;

import java.util.Set;
import java.util.TreeSet;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Checkable;
import portal.publishers.ConstantBinding;
import portal.publishers.ValueCell;

/**
 * Column definition with a cell editor for range selections
 */
public final class RangeTableCellEditor extends AbstractColumnDefinition {

	private final ComboCellEditor editorDelegate;

	private final TableCellRenderer renderer = new StatusCellRenderer5(this);

	final CellEditorRenderer rangeModel;

	private final boolean allowSplit;

	public RangeTableCellEditor(String columnName, Checkable columnSource, JTable table, boolean selectable, boolean zeroByDefault) {
		this(columnName, columnSource, table, new ConstantBinding(DisplayFlags.box(true), (byte) 0), false);
	}

	public RangeTableCellEditor(String columnName, Checkable columnSource, JTable hostTable, ValueCell labelSource, boolean allowSplit) {

		super(columnName, columnSource, labelSource, (byte) 0);

		this.allowSplit = allowSplit;

		sorted(70, false);

		DisplayStringRenderer delegate = new DisplayStringRenderer();

		rangeModel = new CellEditorRenderer(delegate);

		editorDelegate = new ComboCellEditor(new Object[0], delegate, allowSplit);

		editorDelegate.setValueProvider(new CandidateRangeFinder(this, hostTable));
	}

	/**
	 * Returns the longest form of a valid range selection, other values unchanged
	 */
	public final Object convert(Object input) {
		if (input instanceof RangeSelection) {
			RangeSelection selection = (RangeSelection) input;
			if (selection.isValid()) {
				return selection.makeLongest();
			}
		}

		return input;
	}

	public final TableCellEditor createEditor() {
		return editorDelegate;
	}

	public final TableCellRenderer createRenderer() {
		return renderer;
	}

	/**
	 * Range editor is only valid if the input value is valid and has a usable item not in cannotUse
	 */
	public final boolean isValidAt(Object value, int listRow, int listColumn) {

		boolean result = false;

		if (hasMaxSize(value) && super.isValidAt(value, listRow, listColumn)) {

			Object input = value;

			boolean available = false;

			if (input instanceof RangeSelection) {
				RangeSelection selection = (RangeSelection) input;

				// get the size
				int size = selection.getRange().getSize();

				// set of candidates for comparison
				TreeSet candidates = new TreeSet();

				// add current selection to set
				candidates.add(selection);

				Set cannotUse = selection.getLimitedCannotUse();

				for (int i = 1; i <= selection.getAbsoluteMax() - size + 1; i++) {

					// already checked start point in initial capture
					if (i == selection.getMin()) continue;

					// linear replacement for existing range
					IntegerRange newRange = new IntegerRange(i, i + size - 1);

					// add this range to set
					if (!newRange.containsAny(cannotUse)) {
						candidates.add(new RangeSelection(newRange, newRange, size, selection.getFree(), selection.getCannotUse(), selection.getAbsoluteMax(), selection.getPrioritySizes()));
					}

					if (candidates.size() > 1) {
						available = true;
						break;
					}
				}

				// options available for replacement, unless one was found already
				if (!available && candidates.size() > 0) {

					if (!allowSplit) {
						available = false;
					} else {

						RangeSelection preferred = (RangeSelection) candidates.first();

						if (preferred.getBounds().getSize() > 1) {
							// preferred size available, return true
							available = true;
						} else {
							// preferred size not available
							available = false;
						}
					}
				}
			} else {
				available = false;
			}

			result = available;

		}

		return result;
	}

	/**
	 * Returns false if the value is a range selection with a maximum size below one
	 */
	static boolean hasMaxSize(Object input) {

		boolean result = true;

		if (input instanceof RangeSelection) {
			RangeSelection range = (RangeSelection) input;
			if (range.getMaxSize() < 1) {
				result = false;
			}
		}

		return result;

	}

}
