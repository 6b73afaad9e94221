/*
 * Turns an order table and a per-context flag map into a set of DirectedLink objects. Each table
 * row pairs the address named in its order column (the source) with its own row address (the
 * target). Both addresses are expanded through aliases, and only pairs whose two ends are both
 * flagged are kept, grouped by source. A second pass marks each link both when its target is also
 * a source, otherwise out.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import portal.publishers.Operation2;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import syviza.definition.MibDefinitions;

final class AdPairBuilder
	implements Operation2
{
	/**
	 * A context missing from the map counts as false, so only contexts mapped to true pass.
	 */
	private static Boolean lookupFlag(ValueCell cell, ContextId contextId)
	{
		return (Boolean)CollectionUtils.getOrDefault((Map)cell.getValue(),
			   contextId, DisplayFlags.box(false));
	}

	public Object operate()
	{
		Map map = new HashMap();
		// Example: row 2 holding 5 gives source toAddress(5) and target toAddress(3).
		for(int i = 0; i < table.size2(); i++)
		{
			ContextId orderedAddress = PublisherFactory9.toAddress(
						((Decimal)table.getValue( i , MibDefinitions.orderDefinition)).intValue());
			ContextId rowAddress = PublisherFactory9.toAddress(i + 1);
			if(rowAddress == ContextId.INVALID)
				continue;
			ContextId source;
			for(Iterator sources = PublisherFactory9.expandAliases(orderedAddress, manager).iterator(); sources.hasNext();)
			{
				source = (ContextId)sources.next();
				List targets = new ArrayList();
				Iterator candidates = PublisherFactory9.expandAliases(rowAddress, manager).iterator();
				do
				{
					if(!candidates.hasNext())
						break;
					ContextId target = (ContextId)candidates.next();
					if(lookupFlag(flagMap, source).booleanValue() && 
					   lookupFlag(flagMap, target).booleanValue())
						targets.add(target);
				} while(true);
				// Only non-empty lists are stored; a later row that yields targets for the same
				// source replaces the earlier list.
				if(targets.size() > 0)
					map.put(source, targets);
			}

		}

		// Pairs whose target also has outgoing links point both ways.
		Set set = new HashSet();
		for(Iterator entries = map.entrySet().iterator(); entries.hasNext();)
		{
			Map.Entry entry = (Map.Entry)entries.next();
			for(Iterator targets = ((List)entry.getValue()).iterator(); targets.hasNext();)
			{
				ContextId target = (ContextId)targets.next();
				if(map.containsKey(target))
					set.add(new DirectedLink((ContextId)entry.getKey(), target, Direction.both));
				else
					set.add(new DirectedLink((ContextId)entry.getKey(), target, Direction.out));
			}
		}

		return set;
	}

	AdPairBuilder(Table orderTable, SlotProtectionManager protectionManager, ValueCell flags)
	{
		table = orderTable;
		manager = protectionManager;
		flagMap = flags;
	}

	private Table table;
	private SlotProtectionManager manager;
	private ValueCell flagMap;
}
