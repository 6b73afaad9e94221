/*
 * Looks up a set in the map held by the source cell and wraps the result in a UsedSetFilter. The
 * lookup key is built from the context id in the key cell, the Ethernet TDM port group and
 * connection type CHANNEL_ONE.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import wmt.common.framework.PortGroupType;

final class CachedSetOperation implements Operation2
{
	private ValueCell source;
	private ValueCell key;

	CachedSetOperation(ResultsTablePanel panel, ValueCell source, ValueCell key)
	{
		this.source = source;
		this.key = key;
	}

	public Object operate()
	{
		Set set = (Set)((Map)source.getValue()).get(new ConnectableKey((ContextId)key.getValue(), PortGroupType.ETHERNET_TDM, ConnectionType.CHANNEL_ONE));
		return new UsedSetFilter(set);
	}
}
