/*
 * Finds the context on the other side of a connection, keyed by endpoint context, connection type
 * and slot index. A copied map holds, for each key, a sorted map from slot ranges to contexts, and
 * getOtherSide searches it. Equality and hash code come from reflection over the fields. create
 * separately builds an operation node from a scope.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;

import portal.publishers.ChoosableTable;
import portal.publishers.OperationNode;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import wmt.common.framework.PortGroupType;

/**
 * Maps a connection endpoint and slot index to the context on the other side.
 */
public final class ConnectionMap implements Expression2
{
	public ConnectionMap(Map map)
	{
		// putAll copies only the outer entries, so the nested sorted maps stay shared with the
		// caller's map.
		_map.putAll(map);
	}

	public final boolean equals(Object other)
	{
		return ReflectionUtils.reflectionEquals(this, other);
	}

	public final int hashCode()
	{
		return ReflectionUtils.reflectionHashCode(this);
	}

	public final ContextId getOtherSide(ContextId context, ConnectionType type, int slotFirstIndex)
	{
		// The port group type is always ETHERNET_TDM here, so entries stored under any other group
		// type are never found.
		SortedMap map = (SortedMap) _map.get(new ConnectableKey(context, PortGroupType.ETHERNET_TDM, type));
		if (map == null)
		{
			return null;
		}
		// Scans ranges from the probe range onward. It stops once a range's minimum exceeds the
		// slot and returns the first range that contains it.
		SortedMap subMap = map.tailMap(new IntegerRange(slotFirstIndex));
		for (Iterator iterator = subMap.entrySet().iterator(); iterator.hasNext();)
		{
			Map.Entry entry = (Map.Entry) iterator.next();
			IntegerRange range = (IntegerRange) entry.getKey();
			if (slotFirstIndex < range.getMin())
			{
				break;
			}
			if (range.contains(slotFirstIndex))
			{
				return (ContextId) entry.getValue();
			}
		}

		// If nothing matched, the last range ordered before the probe may still cover the slot.
		// For example, a range of 1-8 covers slot 5 even when it sorts ahead of the probe.
		subMap = map.headMap(new IntegerRange(slotFirstIndex));
		if (subMap.size() > 0 && ((IntegerRange) subMap.lastKey()).contains(slotFirstIndex))
		{
			return (ContextId) subMap.get(subMap.lastKey());
		}
		else
		{
			return null;
		}
	}

	public static ValueCell create(Scope primary)
	{
		ValueCell primaryState = ContextFactory.buildFirstCondition(primary);
		ChoosableTable secondaryModel = ContextFactory.createComparison(primary);
		return new OperationNode(new CircuitGrouper(primaryState, secondaryModel), secondaryModel, primaryState);
	}

	/**
	 * key is a ConnectableKey, value is a SortedMap mapping IntegerRange slot
	 * ranges to the ContextId of the other side
	 */
	private final Map _map = new HashMap();
}
