package unnamed;

import java.util.TreeSet;

import portal.publishers.ChoosableTable;
import portal.publishers.OperationNode;
import portal.publishers.ValueCell;
import portal.ui.widgets.FormField;
import wmt.common.framework.ContextId;
import wmt.common.framework.SortedValueSet;

/**
 * The "edit circuits" entry of a scope's circuit table: required while any circuit carries
 * messages (port conflicts, bad sizes, unsupported ends). Its context is the first faulty end,
 * ends ordered by context id then sub-connectable; refresh opens the circuit editor.
 */
public final class ConfEditCircuitsAction implements FormField
{
	/** The action id of the circuit editor. */
	private static final String ACTION_ID = "ConfEditCircuits";

	private final ChoosableTable table;

	/** The ends of the circuits that carry messages, in SortKeyComparator3 order. */
	private final TreeSet faultyEnds;

	/** The messages of all circuits, merged. */
	private final SortedValueSet messages = new SortedValueSet();

	public ConfEditCircuitsAction(ChoosableTable table)
	{
		this.table = table;
		this.faultyEnds = new TreeSet(new SortKeyComparator3(this));
		for (int row = 0; row < table.getRowCount(); row++)
		{
			SortedValueSet rowMessages = (SortedValueSet) table.getValue(row, CircuitPlanner.messagesProperty);
			if (rowMessages != null && !rowMessages.isEmpty())
			{
				this.messages.mergeFrom(rowMessages);
				for (int side = 0; side < CircuitPlanner.endpoints.length; side++)
				{
					Object end = table.getValue(row, CircuitPlanner.endpoints[side].first);
					if (end != null)
					{
						this.faultyEnds.add(end);
					}
				}
			}
		}
	}

	/**
	 * A new action for each change of the scope's circuit table.
	 */
	public static ValueCell createPublisher(Scope scope)
	{
		ChoosableTable circuits = PublisherUtil.connectablesOf(scope);
		return new OperationNode(new EditCircuitsActionOperation(circuits), circuits);
	}

	public final String getName()
	{
		return ACTION_ID;
	}

	public final String getTitle()
	{
		return Strings.EDIT_CIRCUITS.format(new String[0]);
	}

	public final String getDescription()
	{
		return this.messages.toDisplayString();
	}

	/**
	 * The context of the first faulty end; the terminal while no circuit is faulty.
	 */
	public final ContextId getFieldType()
	{
		if (this.faultyEnds.isEmpty())
		{
			return ContextId.TERMINAL;
		}
		return ((BundleConnectable) this.faultyEnds.first()).getContextId();
	}

	public final void refresh()
	{
		ActionManager.getInstance().dispatchAction(ACTION_ID, null, MainFrame.getMainFrame());
	}

	public final boolean isRequired()
	{
		return !this.messages.isEmpty();
	}

	public final String getHint()
	{
		return getDescription();
	}
}
