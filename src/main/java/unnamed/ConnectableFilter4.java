/*
 * Accepts a ConnectionInfo only when the map read through the operation's source cell holds a
 * positive count for its connectable. A missing or zero count rejects it.
 */
package unnamed;

import java.util.Map;

final class ConnectableFilter4 implements ObjectFilter
{
	private ValueOperation countMap;

	ConnectableFilter4(ValueOperation countMap)
	{
		this.countMap = countMap;
	}

	public boolean applies(Object obj)
	{
		ConnectionInfo info = (ConnectionInfo)obj;
		Integer count = (Integer)((Map)countMap.source.getValue()).get(info.getConnectable());
		return count != null && count.intValue() > 0;
	}
}
