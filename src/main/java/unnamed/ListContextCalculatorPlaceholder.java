/*
 * Builds the sorted list of links offered for a scope's framework context. The list always starts
 * with a no-partner link. When the enabled flag is true and hasMatch finds no match, it adds links
 * to the current partner, or to a context that points back here. It also adds links to each
 * affected context that is free and unclaimed. findAffected picks those contexts from the map of
 * enabled flags, by protection lock state, and the TreeSet removes duplicate links and sorts them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.Operation2;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import syviza.definition.MibDefinitions;

final class ListContextCalculatorPlaceholder implements Operation2
{
	private Scope source;
	private Table publisher;
	private SlotProtectionManager linkGraph;
	private ValueCell enabledFlag;
	private ValueCell contextMap;

	ListContextCalculatorPlaceholder(Scope source, Table publisher, SlotProtectionManager linkGraph, ValueCell enabledFlag, ValueCell contextMap)
	{
		this.source = source;
		this.publisher = publisher;
		this.linkGraph = linkGraph;
		this.enabledFlag = enabledFlag;
		this.contextMap = contextMap;
	}

	private List computeContexts()
	{
		ContextId contextId;
		boolean matched = PublisherFactory9.hasMatch(publisher, linkGraph, contextId =source.getFramework());
		if(((Boolean)enabledFlag.getValue()).booleanValue() && !matched)
		{
			HashMap partnerSlots = new HashMap();
			// i is this context's slot code. Table row i - 1 holds its partner slot j, where zero
			// means none.
			int i = PublisherFactory9.computeCode(contextId);
			int j = ((Decimal)publisher.getValue(i - 1, MibDefinitions.LINK_PARTNER_SLOT)).intValue();
			int k = 0;
			SortedSet affected;
			
			// Every affected candidate's partner slot is stored in partnerSlots. When a
			// candidate's partner slot equals i, its code goes into k, and the last such candidate
			// wins.
			for(Iterator iterator = (affected = findAffected(contextId, (SortedMap)contextMap.getValue(), linkGraph, true)).iterator(); iterator.hasNext();)
			{
                ContextId candidate = (ContextId)iterator.next();
                int l = ((Decimal) publisher.getValue(PublisherFactory9.computeCode(candidate)
                            - 1, MibDefinitions.LINK_PARTNER_SLOT)).intValue();
                // remember a context whose partner slot points back to this one
                if(l == i)
                    k = PublisherFactory9.computeCode(candidate);
                partnerSlots.put(candidate, NumberUtil.boxInt(l));
			}

			TreeSet links = new TreeSet();
			links.add(ContextLink.createNone(contextId));
			// Example: i = 5 and j = 0, while the candidate at slot 7 has partner 5. Then j
			// becomes 7, and links to toAddress(7) are added if that context is affected.
			if(j == 0)
				j = k;
			if(j != 0)
			{
				// A failure while converting the address or creating links is swallowed, and the
				// links gathered so far remain.
				try
				{
					ContextId partner = PublisherFactory9.toAddress(j);
					if(affected.contains(partner))
						links.addAll(PublisherFactory9.createLinks(contextId, partner, linkGraph));
				}
				catch(Exception exception) { }
			}

			ContextId candidate;
			// A candidate gets links only when its partner slot is zero and no affected
			// candidate's partner slot holds its code. The set is computed again from the current
			// map value.
			for(Iterator iterator = findAffected(contextId, (SortedMap)contextMap.getValue(), linkGraph, true).iterator(); iterator.hasNext();)
			{
				candidate = (ContextId)iterator.next();
				if(partnerSlots.containsKey(candidate) && ((Integer)partnerSlots.get(candidate)).intValue() == 0 && !partnerSlots.containsValue(NumberUtil.boxInt(PublisherFactory9.computeCode(candidate))))
					links.addAll(PublisherFactory9.createLinks(contextId, candidate, linkGraph));
			}

			return new ArrayList(links);
		} else
		{
			// A disabled flag or an existing match leaves only the no-partner link.
			TreeSet links = new TreeSet();
			links.add(ContextLink.createNone(contextId));
			return new ArrayList(links);
		}
	}

	/**
	 * Only entries whose flag is true are considered. A locked candidate, when this context is a
	 * protection context or is not locked itself, adds its primary context if both its parent and
	 * root are enabled. It also adds itself when it is the parent and this context is neither
	 * locked nor protection. Any other locked candidate adds itself only as parent, and an
	 * unlocked one always adds itself.
	 */
	private static SortedSet findAffected(ContextId contextId, SortedMap contextMap, SlotProtectionManager protectionManager, boolean flag)
	{
		TreeSet affected = new TreeSet();
		ProtectionInfo protectionInfo = protectionManager.getProtectionInfoByChild2(contextId);
		boolean locked = protectionInfo.isLocked();
		boolean isProtection = contextId.isProtection();
		Iterator iterator = contextMap.entrySet().iterator();
		do
		{
			if(!iterator.hasNext())
				break;
			Map.Entry entry = (Map.Entry)iterator.next();
			if(((Boolean)entry.getValue()).booleanValue())
			{
				ProtectionInfo candidateInfo = protectionManager.getProtectionInfoByChild2((ContextId)entry.getKey());
				if(candidateInfo.isLocked() && (isProtection || !locked))
				{
					// A parent or root missing from the map counts as disabled.
					Boolean parentEnabled = (Boolean)contextMap.get(candidateInfo.getParentContext());
					Boolean rootEnabled = (Boolean)contextMap.get(candidateInfo.getRootContext());
					if(parentEnabled != null && parentEnabled.booleanValue() && rootEnabled != null && rootEnabled.booleanValue())
						affected.add(candidateInfo.getPrimaryContext());
					ContextId parent = candidateInfo.getParentContext();
					if(!locked && !isProtection && parent == entry.getKey())
						affected.add(entry.getKey());
				} else
				if(candidateInfo.isLocked())
				{
					if(candidateInfo.getParentContext() == entry.getKey())
						affected.add(entry.getKey());
				} else
				{
					affected.add(entry.getKey());
				}
			}
		} while(true);
		// This keeps the context's own selected parent and root, and then the context itself, out
		// of the result.
		if(protectionInfo.hasSelection())
		{
			affected.remove(protectionInfo.getParentContext());
			affected.remove(protectionInfo.getRootContext());
		}
        affected.remove(contextId);return affected;
	}

	public Object operate()
	{
		return computeContexts();
	}
}
