/*
 * Yields the long value stored for the resolver's sub-connectable in the source's map of long
 * values, but only for ETHERNET_TDM circuits; any other circuit type, or a missing entry, yields
 * -1.
 */
package unnamed;

import java.util.Map;

import portal.publishers.Operation2;
import wmt.common.framework.PortGroupType;

final class DefaultLongOperator implements Operation2
{
	// ======================================================================
	// Instance Data
	// ======================================================================

	private BundleConnectable resolver;

	private ConditionResolver source;

	// ======================================================================
	// Constructors And Initializers
	// ======================================================================

	DefaultLongOperator(final AlarmCircuitPanel owner_,
		final BundleConnectable resolver_, final ConditionResolver source_)
	{
		resolver = resolver_;
		source = source_;
	}

	// ======================================================================
	// Public Methods
	// ======================================================================

	public final Object operate()
	{
		final Long value;
		// Because && short-circuits, the map is read only after the circuit type check passes.
		if (resolver.getCircuitType() == PortGroupType.ETHERNET_TDM &&
			(value = (Long)((Map)source.getLongValues().getValue()).get(resolver.getSubConnectable())) != null)
			return (value);
		return (Long.valueOf((long)-1));
	}
}
