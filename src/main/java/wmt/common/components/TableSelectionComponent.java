/*
 * Keeps a tabular view over one of two item lists in step: a row model, a column model, two Swing
 * list selection models and a scroll range. Once the lists are ready, resetLayout sizes every
 * model from the current list size, the cell parameters and the active rule set. setMode switches
 * the list and cell size, then resets the layout and clears both selections. A shared start/end
 * range is pushed into both selections by applySelection, whose adjusting flag makes a re-entrant
 * call return at once. List changes refresh the models, remove the affected columns and clear the
 * range when buckets are dropped.
 */
package wmt.common.components;

import javax.swing.DefaultBoundedRangeModel;
import javax.swing.DefaultListSelectionModel;

import unnamed.Guard;

import wmt.common.app.AppPrefs;
import wmt.common.app.PreferenceKey;
import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ModelChangeSupport;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.ServiceBase;

public final class TableSelectionComponent extends ServiceBase implements ControlModel
{
	// model
	private DateColumnTableModel rowModel = new DateColumnTableModel(this);
	DateColumnTableModel columnModel = new DateColumnTableModel(this);

	DefaultListSelectionModel rowSelection = new DefaultListSelectionModel();
	DefaultListSelectionModel columnSelection = new DefaultListSelectionModel();
	private DefaultBoundedRangeModel scrollModel = new DefaultBoundedRangeModel();

	/**
	 * Only the length of the chosen rule set is used here, as the row and column model length: 8
	 * entries here, 16 extended and 7 fallback.
	 */
	private static final UnsupportedKey[] primaryRules = new UnsupportedKey[] { new UnsupportedKey(
			StatusLabel.ALPHA, Priority.PROTECTED), new UnsupportedKey(
			StatusLabel.BETA, Priority.PROTECTED), new UnsupportedKey(
			StatusLabel.GAMMA, Priority.PROTECTED), new UnsupportedKey(
			StatusLabel.DELTA, Priority.PROTECTED), new UnsupportedKey(
			StatusLabel.ETA, Priority.PRIVATE), new UnsupportedKey(
			StatusLabel.ETA, Priority.SECONDARY), new UnsupportedKey(
			StatusLabel.EPSILON, Priority.NONE), new UnsupportedKey(
			StatusLabel.ZETA, Priority.NONE) };
	private static final UnsupportedKey[] extendedRules = new UnsupportedKey[]
	{
		new UnsupportedKey(StatusLabel.ALPHA, Priority.PROTECTED),
		new UnsupportedKey(StatusLabel.BETA,  Priority.PROTECTED),
		new UnsupportedKey(StatusLabel.GAMMA, Priority.PROTECTED),
		new UnsupportedKey(StatusLabel.DELTA, Priority.PROTECTED),

		new UnsupportedKey(StatusLabel.ALPHA, Priority.PRIVATE),
		new UnsupportedKey(StatusLabel.BETA,  Priority.PRIVATE),
		new UnsupportedKey(StatusLabel.GAMMA, Priority.PRIVATE),
		new UnsupportedKey(StatusLabel.DELTA, Priority.PRIVATE),
		new UnsupportedKey(StatusLabel.ETA,   Priority.PRIVATE),

		new UnsupportedKey(StatusLabel.ALPHA, Priority.SECONDARY),
		new UnsupportedKey(StatusLabel.BETA,  Priority.SECONDARY),
		new UnsupportedKey(StatusLabel.GAMMA, Priority.SECONDARY),
		new UnsupportedKey(StatusLabel.DELTA, Priority.SECONDARY),
		new UnsupportedKey(StatusLabel.ETA,   Priority.SECONDARY),

		new UnsupportedKey(StatusLabel.EPSILON, Priority.NONE),
		new UnsupportedKey(StatusLabel.ZETA,    Priority.NONE)
	};
	private static final UnsupportedKey[] fallbackRules = new UnsupportedKey[] {
		new UnsupportedKey(StatusLabel.ALPHA, Priority.NONE),
		new UnsupportedKey(StatusLabel.BETA, Priority.NONE),
		new UnsupportedKey(StatusLabel.GAMMA, Priority.NONE),
		new UnsupportedKey(StatusLabel.DELTA, Priority.NONE),
		new UnsupportedKey(StatusLabel.ETA, Priority.NONE),
		new UnsupportedKey(StatusLabel.EPSILON, Priority.NONE),
		new UnsupportedKey(StatusLabel.ZETA, Priority.NONE) };

	// members
	ItemListView currentModel = null;
	private final ItemListView firstModel;
	private final ItemListView secondModel;

	private ModelChangeSupport dispatcher = new ModelChangeSupport();
	private AttributeEvent changeEvent = null;

	// selection
	boolean adjusting = false;
	/**
	 * A value of -1 means no selection; applySelection treats any negative bound, or start > end,
	 * as empty.
	 */
	private int selectedStart = -1;
	private int selectedEnd = -1;
	// 1 selects the first model, 2 the second
	int mode = 1;

	// parameters
	private int cellWidth = 672;
	/**
	 * Together with cellWidth this sizes mode 1; setMode sets both to 30 for mode 2.
	 */
	private int cellHeight = 48;
	private boolean compact;

	/**
	 * The preference is read on every refresh, so toggling it takes effect at the next
	 * refreshModels call.
	 */
	private UnsupportedKey[] currentRules()
	{
		if (compact)
		{
			return (AppPrefs.isOn(PreferenceKey.advancedDiagnosticsMode))
				? extendedRules
				: primaryRules;
		}
		else
		{
			return fallbackRules;
		}
	}

	// initialization

	public TableSelectionComponent(ItemListView secondModel,
		ItemListView firstModel, NamedHandler parent, boolean compact)
	{
		super(parent);

		this.compact = compact;

		Guard.checkNotNull(secondModel);
		Guard.checkNotNull(firstModel);
		this.secondModel = firstModel;
		this.firstModel = secondModel;

		// The mode field starts at 1, so construction picks the mode 1 list.
		this.currentModel = modelFor(mode);

		// dependencies
		this.addServiceDependencies(this.secondModel);
		this.addServiceDependencies(this.firstModel);

		// models
		this.addMonitoredModel(this.secondModel);
		this.addMonitoredModel(this.firstModel);

		// subscriptions
		rowSelection.addListSelectionListener(new SelectionListener(this));
		columnSelection.addListSelectionListener(new OffsetSelectionListener(
				this));
	}

	@Override
	protected final void onDependantsReady()
	{
		this.resetLayout();
		this.notifyModelChangeListeners();
	}

	private void refreshModels()
	{
		// If the last index falls inside the current row selection, selection listeners are told.
		// If it falls within the visible column window, counted from the column offset, the column
		// model reports a data change.
		final int size = currentModel.size();

		final int limit = size - 1;
		Guard.checkNotNull(rowSelection);
		if (limit >= rowSelection.getMinSelectionIndex()
			&& limit <= rowSelection.getMaxSelectionIndex())
		{
			fireSelectionChange();
		}

		final int index = limit - columnModel.getOffset();
		if (index >= 0 && index <= columnModel.getColumnCount())
		{
			columnModel.fireTableDataChanged();
		}

		// adjust properties
		rowModel.setSpan(Math.max(size, cellWidth));
		rowModel.setLength(currentRules().length);
		rowModel.setCapacity(Math.min(size, cellHeight));

		// The column window starts at the row model's position, so both views scroll together.
		columnModel.setSpan(Math.max(cellHeight, rowModel.getSpan()));
		columnModel.setLength(currentRules().length);
		columnModel.setOffset(rowModel.getPosition());

		// scroll model
		scrollModel.setValueIsAdjusting(true);
		scrollModel.setMinimum(0);
		scrollModel.setMaximum(size);
		scrollModel.setValue(rowModel.getPosition());
		scrollModel.setExtent(rowModel.getSpan());
		scrollModel.setValueIsAdjusting(false);
	}

	private void resetLayout()
	{
		// The row window returns to the start before refreshing, so refreshModels sizes from the
		// first item.
		rowModel.setOffset(0);
		rowModel.clearPending(0);
		refreshModels();
	}

	public final void setMode(int i)
	{
		ItemListView mode;
		// An unknown or already current mode does nothing. Listeners are still notified when the
		// target list is unavailable or invalid and the switch is refused.
		if ((mode = modelFor(i)) != null && mode != currentModel)
		{
			// switch only to an available, valid model
			if (mode.isServiceAvailable() && mode.isModelValid())
			{
				currentModel = mode;
				this.mode = i;

				switch(i)
				{
				case 1:
					cellWidth = 672;
					cellHeight = 48;
					break;

				case 2:
					cellWidth = 30;
					cellHeight = 30;
					break;

				default:
					// Not reached in practice, since modelFor yields non-null only for 1 and 2.
					Guard.fail();
				}

				// The layout is rebuilt before the selections are cleared, so the cleared
				// selections apply to the new list's dimensions.
				this.resetLayout();
				rowSelection.clearSelection();
				columnSelection.clearSelection();
			}

			notifyModelChangeListeners();
		}
	}

	private ItemListView modelFor(int mode)
	{
		final ItemListView model;
		if (mode == 2)
		{
			model = secondModel;
		}
		else if (mode == 1)
		{
			model =  firstModel;
		}
		else
		{
			// With assertions enabled an unknown mode throws here; without them callers receive
			// null.
			assert false;
			return null;
		}

		return model;
	}

	public final boolean isCompact()
	{
		return compact;
	}

	public final ItemListView getCurrentModel()
	{
		return currentModel;
	}

	// selection
	// sets range; interval; or clear; sent by other components
	final synchronized void setSelectionRange(int start, int end, int sender)
	{
		// An unchanged range is ignored, so listeners fire only on a real change. The sender is
		// passed on so the selection it came from is not written back.
		if (start != selectedStart || end != selectedEnd)
		{
			selectedStart = start;
			selectedEnd = end;
			applySelection(sender);
			fireSelectionChange();
		}
	}

	// sends selection to others; sender 1 leaves the row selection and
	// sender 2 the column selection untouched
	final void applySelection(int sender)
	{
		if (adjusting)
		{
			return;
		}

		// This is set before touching the selection models, so listener callbacks that call back
		// in return immediately instead of recursing.
		adjusting = true;

		if (selectedStart < 0 || selectedEnd < 0 || selectedStart > selectedEnd)
		{
			rowSelection.clearSelection();
			columnSelection.clearSelection();
		}
		else
		{
			if (sender != 1)
			{
				rowSelection.setSelectionInterval(selectedStart, selectedEnd);
			}

			if (sender != 2)
			{
				// The range is shifted into the visible window and clipped to 0..span. With
				// position 10 and span 48, range 5..20 gives -5..10 and selects 0..10. Range
				// 60..70 gives start 50 > 48 and clears.
				final int position = rowModel.getPosition();
				final int capacity = rowModel.getSpan();
				final int start = selectedStart - position;
				final int end = selectedEnd - position;
				if (start <= capacity && end >= 0)
				{
					columnSelection.setSelectionInterval(Math.max(0, start),
						Math.min(capacity, end));
				}
				else
				{
					columnSelection.clearSelection();
				}
			}
		}

		adjusting = false;
	}

	// model change
	private void fireSelectionChange()
	{
		// One event object is created lazily and reused for every selection change.
		if (changeEvent == null)
		{
			changeEvent = new AttributeEvent(this, getName());
		}

		// This goes through the component's own dispatcher, separate from
		// notifyModelChangeListeners.
		dispatcher.fireModelChanged(changeEvent);
	}

	// model listener
	protected final void onMonitoredModelChange(AttributeEvent event)
	{
		// Events from the list that is not current are ignored.
		if (event.getSource() == currentModel)
		{
			// Both attributes are optional; a missing one becomes -1.
			final Integer column = (Integer) event.getAttribute("column"),
				removed = (Integer) event.getAttribute("bucketsDropped");
			final int index = column == null ? -1 : column.intValue(),
				size = removed == null ? -1 : removed.intValue();
			this.refreshModels();

			// Without a column the whole model change is announced. With a column, only that
			// column is removed from each model that shows it, indexed relative to that model's
			// offset.
			if (index == -1)
			{
				this.notifyModelChangeListeners();
			}
			else
			{
				// update col
				if (columnModel.containsColumn(index))
				{
					// The index is converted to the column model's window before removal; the row
					// model does the same with its own offset.
					final int cindex = index - columnModel.getOffset();
					columnModel.removeAt(cindex);
				}

				// update row
				if (rowModel.containsColumn(index))
				{
					final int rindex = index - rowModel.getOffset();
					rowModel.removeAt(rindex);
				}
			}

			// manage selection
			if (size > 0)
			{
				// Dropped buckets shift indices, so the range is cleared. Sender 3 matches neither
				// 1 nor 2, so both selections are updated.
				selectedStart = -1;
				selectedEnd = -1;
				applySelection(3);
			}
		}
	}

}
