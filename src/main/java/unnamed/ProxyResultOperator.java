/*
 * Asks the port resolver held in the source cell for an Ethernet-TDM port in this context, with
 * unknown connection type, a count of 1 and an empty set. It returns the result's _x field cast to
 * BundleConnectable.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import wmt.common.framework.PortGroupType;
import wmt.common.framework.SortedValueSet;

final class ProxyResultOperator
	implements Operation2
{
	private ValueCell source;
	private ContextId context;

	ProxyResultOperator(final ValueCell source, final ContextId context)
	{
		this.source = source;
		this.context = context;
	}

	public final Object operate()
	{
		return (BundleConnectable) ((PortResolver) this.source.getValue()).findPort(this.context, PortGroupType.ETHERNET_TDM, ConnectionType.UNKNOWN, 1, new SortedValueSet())._x;
	}
}
