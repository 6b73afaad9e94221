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

/**
 * Derives the link of one context from the partner-slot table and direction map, and writes a
 * chosen link back through inverse.
 */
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

	/**
	 * The order here is the order of the constructor arguments, so the publishers see every cell
	 * this value is derived from.
	 */
	public Stateful[] getOperands()
	{
		return (new Stateful[] { 
			computeOperand, directionMap, reverseDirectionMap, entryMap, 
			linkGraph, contextId, visibilityMap 
		});
	}

	private ContextLink computeValue()
	{
		ContextId contextId = (ContextId)this.contextId.getValue();
		int i = PublisherFactory9.computeCode(contextId);
		int j;
		try
		{
			// Table rows are zero-based while slot numbers start at 1, so the row is the slot
			// number minus one.
			j = ((Decimal)computeOperand.getValue(i - 1, MibDefinitions.LINK_PARTNER_SLOT)).intValue();
		}
		catch(Exception exception)
		{
			// A missing or non-Decimal partner cell reads as no link at all rather than as an
			// error.
			return ContextLink.createNone(contextId);
		}
		Set set = PublisherFactory9.collectMatches(computeOperand, directionMap, i, linkGraph);
		RepeaterMode repeatermode = RepeaterMode.ifRepeater;
		ContextId contextid;
		RepeaterMode repeatermode1;
		// The mode stays ifRepeater unless any alias of the context is mapped to standard, and a
		// context missing from the map counts as standard.
		for(Iterator iterator = PublisherFactory9.expandAliases(contextId, linkGraph).iterator(); iterator.hasNext(); 
        repeatermode = 
            (repeatermode1 = (RepeaterMode)CollectionUtils.getOrDefault((Map)directionMap.getValue(), contextid, RepeaterMode.standard)) == 
            RepeaterMode.standard ? RepeaterMode.standard : repeatermode)
			contextid = (ContextId)iterator.next();
		// A zero partner slot means unlinked, so the target is INVALID even for a repeater.
		if(repeatermode == RepeaterMode.standard || (j == 0))
			return ContextLink.create(contextId, ContextId.INVALID, set, linkGraph);
		else
			return ContextLink.create(contextId, PublisherFactory9.toAddress(j), set, linkGraph);
	}

	/**
	 * An INVALID target clears the link. The slot is set to standard with partner zero, and
	 * visibility flags are left as they are.
	 */
	private void updateEntries(Table computeOperand, ContextId contextId, SortedMap directionMap, SortedMap alarmAmp, ContextId contextId1, SlotProtectionManager protectionManager)
	{
		boolean flag = (contextId == ContextId.INVALID);
		RepeaterMode repeatermode = flag ? RepeaterMode.standard : RepeaterMode.ifRepeater;
		// For a protection context, both parent and root are written, but only when the protection
		// is locked; otherwise the direction map is left unchanged.
		if(contextId1.isProtection())
		{
			ProtectionInfo protectioninfo = protectionManager.getProtectionInfo2(contextId1);
			if(protectioninfo.isLocked())
			{
				directionMap.put(protectioninfo.getParentContext(), repeatermode);
				directionMap.put(protectioninfo.getRootContext(), repeatermode);
				if(!flag)
				{
					alarmAmp.put(protectioninfo.getParentContext(), DisplayFlags.box(false));
					alarmAmp.put(protectioninfo.getRootContext(), DisplayFlags.box(false));
				}
			}
		} else
		{
			directionMap.put(contextId1, repeatermode);
			ProtectionInfo protectioninfo1 = linkGraph.getProtectionInfoByChild2(contextId1);
			// The root is also hidden only when this context is the parent of an empty protection
			// group.
			ContextId contextid = protectioninfo1.hasSelection() && protectioninfo1.getParentContext() == contextId1 ? protectioninfo1.getRootContext() : ContextId.INVALID;
			if(!flag && contextid != ContextId.INVALID)
				alarmAmp.put(contextid, DisplayFlags.box(false));
			if(!flag)
				alarmAmp.put(contextId1, DisplayFlags.box(false));
		}
		// Writes the partner slot of contextId1, zero when cleared, or else the slot number of the
		// target.
		computeOperand.setValue(PublisherFactory9.computeCode(contextId1) - 1, MibDefinitions.LINK_PARTNER_SLOT, flag ? Decimal.ZERO : new Decimal(PublisherFactory9.computeCode(contextId)));
	}

	/**
	 * Copies are edited and published at the end, so subscribers never see a half-updated map.
	 */
	public void inverse(Object obj)
	{
		ContextLink contextlink = (ContextLink)obj;
		TreeMap treemap = new TreeMap((SortedMap)directionMap.getValue());
		TreeMap treemap1 = new TreeMap((SortedMap)visibilityMap.getValue());
		SortedMap sortedmap = new TreeMap((SortedMap)entryMap.getValue());
		ContextId contextid = (ContextId)contextId.getValue();
		Set set = PublisherFactory9.collectMatches(computeOperand, directionMap, PublisherFactory9.computeCode(contextid), linkGraph);
		contextlink.getDirection();
		contextlink.getDirection();
		// The own slot is linked first. Every current match is then cleared, and when the link has
		// an entry the reverse side is written last so it wins over the clearing.
		updateEntries(computeOperand, contextlink.getToContextId(), treemap, treemap1, contextid, linkGraph);
		ContextId contextid1;
		for(Iterator iterator = set.iterator(); iterator.hasNext(); updateEntries(computeOperand, ContextId.INVALID, treemap, treemap1, contextid1, linkGraph))
		{
			contextid1 = (ContextId)iterator.next();
			contextid1.equals(contextlink.getLinkBContextId());
		}

		if(contextlink.hasInEntry())
			updateEntries(computeOperand, contextid, treemap, treemap1, contextlink.getLinkBContextId(), linkGraph);
		directionMap.setValue(treemap);
		visibilityMap.setValue(treemap1);
		// The first alias that has a capacity entry hands that capacity to every related context
		// of the far end that already has an entry. New keys are never added.
		if(contextlink.getLinkBContextId() != ContextId.INVALID)
		{
			ContextId contextid2;
			for(Iterator iterator1 = PublisherFactory9.expandAliases(contextid, linkGraph).iterator(); iterator1.hasNext();)
			{
				contextid2 = (ContextId)iterator1.next();
                LlMinCapacity capacity;
                if ((capacity = (LlMinCapacity)sortedmap.get(contextid2)) != null)
                {
                    java.util.Collection set1 = PublisherFactory9.resolveAliases(contextlink.getLinkBContextId(), linkGraph);
                    ContextId contextid3;
                    for(Iterator iterator2 = set1.iterator(); iterator2.hasNext();)
                    {
                        contextid3 = (ContextId)iterator2.next();
                        if(sortedmap.containsKey(contextid3))
                            sortedmap.put(contextid3, capacity);
                    }

                    break;
                }
			}

		}
		entryMap.setValue(sortedmap);
	}

	@Override
	public Object operate()
	{
		return computeValue();
	}
}
