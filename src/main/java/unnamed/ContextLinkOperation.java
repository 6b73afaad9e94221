/*
 * Links one context's slot to a partner slot in both directions. operate reads the link from the
 * partner-slot column of the table and the direction map. inverse writes a chosen ContextLink
 * back: it changes table rows at once, edits copies of the direction, visibility and capacity
 * maps, and publishes those copies at the end. getOperands names all seven cells and tables the
 * operation depends on.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import syviza.definition.LlMinCapacity;
import syviza.definition.MibDefinitions;
import syviza.definition.RepeaterMode;

final class ContextLinkOperation implements Operation
{
	private Table computeOperand;
	private ValueCell directionMap;
	private ValueCell reverseDirectionMap;
	private ValueCell entryMap;
	private SlotProtectionManager linkGraph;
	private ValueCell contextId;
	private ValueCell visibilityMap;

	ContextLinkOperation(Table computeOperand, ValueCell directionMap, ValueCell reverseDirectionMap, ValueCell entryMap, SlotProtectionManager linkGraph, ValueCell contextId, ValueCell visibilityMap)
	{
		this.computeOperand = computeOperand;
		this.directionMap = directionMap;
		this.reverseDirectionMap = reverseDirectionMap;
		this.entryMap = entryMap;
		this.linkGraph = linkGraph;
		this.contextId = contextId;
		this.visibilityMap = visibilityMap;
	}

	public Stateful[] getOperands()
	{
		return (new Stateful[] { 
			computeOperand, directionMap, reverseDirectionMap, entryMap, 
			linkGraph, contextId, visibilityMap 
		});
	}

	/**
	 * The row index is the slot code minus one. If reading the partner slot fails, the result is a
	 * link with no partner.
	 */
	private ContextLink computeValue()
	{
		ContextId contextId = (ContextId)this.contextId.getValue();
		int slot = PublisherFactory9.computeCode(contextId);
		int partnerSlot;
		try
		{
			partnerSlot = ((Decimal)computeOperand.getValue(slot - 1, MibDefinitions.LINK_PARTNER_SLOT)).intValue();
		}
		catch(Exception exception)
		{
			return ContextLink.createNone(contextId);
		}
		Set matches = PublisherFactory9.collectMatches(computeOperand, directionMap, slot, linkGraph);
		RepeaterMode mode = RepeaterMode.ifRepeater;
		ContextId alias;
		RepeaterMode aliasMode;
		// Each alias is checked in the update clause after the body reads it. mode starts as
		// ifRepeater and becomes standard once any alias is standard or missing from the direction
		// map, since a missing alias defaults to standard. After that it stays standard.
		for(Iterator iterator = PublisherFactory9.expandAliases(contextId, linkGraph).iterator(); iterator.hasNext(); 
        mode = 
            (aliasMode = (RepeaterMode)CollectionUtils.getOrDefault((Map)directionMap.getValue(), alias, RepeaterMode.standard)) == 
            RepeaterMode.standard ? RepeaterMode.standard : mode)
			alias = (ContextId)iterator.next();
		// Standard mode or a zero partner slot gives a link to ContextId.INVALID. Example: partner
		// slot 3 with every alias ifRepeater links to toAddress(3).
		if(mode == RepeaterMode.standard || (partnerSlot == 0))
			return ContextLink.create(contextId, ContextId.INVALID, matches, linkGraph);
		else
			return ContextLink.create(contextId, PublisherFactory9.toAddress(partnerSlot), matches, linkGraph);
	}

	/**
	 * Records one side of a link. A target of ContextId.INVALID clears: the direction becomes
	 * standard and visibility is left alone. Otherwise the direction becomes ifRepeater and the
	 * touched contexts are marked not visible. A protection context changes its parent and root
	 * entries, and only when its protection info is locked. The table row is written in every
	 * case.
	 */
	private void updateEntries(Table computeOperand, ContextId targetId, SortedMap directionMap, SortedMap visibilityFlags, ContextId sourceId, SlotProtectionManager protectionManager)
	{
		boolean clearing = (targetId == ContextId.INVALID);
		RepeaterMode mode = clearing ? RepeaterMode.standard : RepeaterMode.ifRepeater;
		if(sourceId.isProtection())
		{
			ProtectionInfo protection = protectionManager.getProtectionInfo2(sourceId);
			if(protection.isLocked())
			{
				directionMap.put(protection.getParentContext(), mode);
				directionMap.put(protection.getRootContext(), mode);
				if(!clearing)
				{
					visibilityFlags.put(protection.getParentContext(), DisplayFlags.box(false));
					visibilityFlags.put(protection.getRootContext(), DisplayFlags.box(false));
				}
			}
		} else
		{
			directionMap.put(sourceId, mode);
			ProtectionInfo protection = linkGraph.getProtectionInfoByChild2(sourceId);
			// The root is taken only when sourceId is the parent of a selected protection pair.
			// Otherwise it stays INVALID and no root visibility is written.
			ContextId root = protection.hasSelection() && protection.getParentContext() == sourceId ? protection.getRootContext() : ContextId.INVALID;
			if(!clearing && root != ContextId.INVALID)
				visibilityFlags.put(root, DisplayFlags.box(false));
			if(!clearing)
				visibilityFlags.put(sourceId, DisplayFlags.box(false));
		}
		// Writes the partner slot of sourceId, zero when cleared, or else the slot number of the
		// target.
		computeOperand.setValue(PublisherFactory9.computeCode(sourceId) - 1, MibDefinitions.LINK_PARTNER_SLOT, clearing ? Decimal.ZERO : new Decimal(PublisherFactory9.computeCode(targetId)));
	}

	/**
	 * Works on TreeMap copies, so the cells change only through the setValue calls at the end.
	 */
	public void inverse(Object obj)
	{
		ContextLink link = (ContextLink)obj;
		TreeMap directions = new TreeMap((SortedMap)directionMap.getValue());
		TreeMap visibility = new TreeMap((SortedMap)visibilityMap.getValue());
		SortedMap capacities = new TreeMap((SortedMap)entryMap.getValue());
		ContextId ownId = (ContextId)contextId.getValue();
		// The matches are collected before any table row or map changes, so they reflect the
		// previous links of this slot.
		Set matches = PublisherFactory9.collectMatches(computeOperand, directionMap, PublisherFactory9.computeCode(ownId), linkGraph);
		link.getDirection();
		link.getDirection();
		updateEntries(computeOperand, link.getToContextId(), directions, visibility, ownId, linkGraph);
		ContextId match;
		// Every previous match is cleared in the update clause after its id is read. This runs
		// after the own context is pointed at the target.
		for(Iterator iterator = matches.iterator(); iterator.hasNext(); updateEntries(computeOperand, ContextId.INVALID, directions, visibility, match, linkGraph))
		{
			match = (ContextId)iterator.next();
			match.equals(link.getLinkBContextId());
		}

		// This runs after the clearing loop, so a B side that was among the previous matches ends
		// up linked back to this context rather than cleared.
		if(link.hasInEntry())
			updateEntries(computeOperand, ownId, directions, visibility, link.getLinkBContextId(), linkGraph);
		directionMap.setValue(directions);
		visibilityMap.setValue(visibility);
		// With a B side, the capacity of the first alias of this context that has an entry is
		// copied to each far alias that already has one. Far aliases without an entry stay absent,
		// and the break stops at that first alias.
		if(link.getLinkBContextId() != ContextId.INVALID)
		{
			ContextId alias;
			for(Iterator aliasIt = PublisherFactory9.expandAliases(ownId, linkGraph).iterator(); aliasIt.hasNext();)
			{
				alias = (ContextId)aliasIt.next();
                LlMinCapacity capacity;
                if ((capacity = (LlMinCapacity)capacities.get(alias)) != null)
                {
                    java.util.Collection farAliases = PublisherFactory9.resolveAliases(link.getLinkBContextId(), linkGraph);
                    ContextId farAlias;
                    for(Iterator farIt = farAliases.iterator(); farIt.hasNext();)
                    {
                        farAlias = (ContextId)farIt.next();
                        if(capacities.containsKey(farAlias))
                            capacities.put(farAlias, capacity);
                    }

                    break;
                }
			}

		}
		entryMap.setValue(capacities);
	}

	@Override
	public Object operate()
	{
		return computeValue();
	}
}
