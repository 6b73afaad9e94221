/*
 * Reacts to a context moving between addresses by editing two shared publishers: a sorted map of
 * repeater modes, and an order table whose order column holds 1-based row numbers, with 0 for
 * cleared. Page and remove notifications are ignored. getChildren exposes the same two publishers,
 * so subscribers see both edits.
 */
package unnamed;

import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import syviza.definition.MibDefinitions;
import syviza.definition.RepeaterMode;

/**
 * Only moves reported by pairChanged are handled; on a move of a protection context it resets the
 * repeater modes and rewires the order table so that rows pointing at the source point at the
 * target.
 */
final class SetMoveHandler
	implements ChildSource
{

	public void pagesChanged(ContextId first, ContextId second, ContextId third)
	{
	}

	public void remove(ContextId contextId)
	{
	}

	public void pairChanged(ContextId source, ContextId target, ContextId previousAddress,
                           Set others, boolean reset)
	{
		if(!source.isProtection())
			return;
		// computeCode yields 1-based row numbers, which is why every row access below subtracts
		// one.
		int sourceIndex = PublisherFactory9.computeCode(source);
		int targetIndex = PublisherFactory9.computeCode(target);
		int previousTargetIndex = PublisherFactory9.computeCode(previousAddress);
		// Edits go to a copy, so the published map is replaced by a single setValue at the end;
		// that call runs even when the table block is skipped.
		TreeMap newMap = new TreeMap((SortedMap)mapPublisher.getValue());
		if(previousAddress.isSlot())
			newMap.put(previousAddress, RepeaterMode.standard);
		if(others.contains(target))
			newMap.put(target, RepeaterMode.standard);
		if(sourceIndex <= indexPublisher.size2())
		{
			Decimal previousPriority = (Decimal)indexPublisher.getValue
				( sourceIndex - 1 , MibDefinitions.orderDefinition);
			ContextId previousZone = PublisherFactory9.toAddress(previousPriority.intValue());
			// Example: source row 3 holds 4, target is 5 and previous is 2. Row 5 gets 4 unless
			// reset is set or the address for 4 is in others. Rows 3 and 2 are then zeroed, which
			// is why the source value is read first.
			if(previousPriority.intValue() > 0 && !reset && !others.contains(previousZone))
				indexPublisher.setValue( targetIndex - 1, MibDefinitions.orderDefinition, previousPriority);
			else
				indexPublisher.setValue( targetIndex - 1, MibDefinitions.orderDefinition, Decimal.ZERO);
			indexPublisher.setValue( sourceIndex - 1, MibDefinitions.orderDefinition, Decimal.ZERO);
			indexPublisher.setValue( previousTargetIndex - 1, MibDefinitions.orderDefinition, Decimal.ZERO);
			for(int i = 0; i < indexPublisher.size2(); i++)
			{
				Decimal priority = (Decimal)indexPublisher.getValue
					(i , MibDefinitions.orderDefinition);
				// A row that points at the source is cleared instead of redirected when reset is
				// set or its own address is in others.
				if(priority.intValue() == sourceIndex)
				{
					ContextId pZone = PublisherFactory9.toAddress(i + 1);
					if(reset || others.contains(pZone))
						indexPublisher.setValue(i , MibDefinitions.orderDefinition, Decimal.ZERO);
					else
						indexPublisher.setValue(i , MibDefinitions.orderDefinition, new Decimal(targetIndex));
				}
				
			}

		}
		mapPublisher.setValue(newMap);
	}

	public Subscribable[] getChildren()
	{
		return (new Subscribable[] {
			mapPublisher, indexPublisher
		});
	}

	SetMoveHandler(ValueCell mapSource, Table table)
	{
		mapPublisher = mapSource;
		indexPublisher = table;
	}

	private ValueCell mapPublisher;
	private Table indexPublisher;
}
