/*
 * Looks up the priority bands stored for the resolver's sub-connectable in the source's map and
 * returns a new empty PriorityBands when there is no entry, so callers never get null.
 */
package unnamed;

import java.util.Map;

import portal.publishers.Operation2;

final class LookupOperator implements Operation2
{
	// ======================================================================
	// Instance Data
	// ======================================================================

	private ConditionResolver source;

	private BundleConnectable resolver;

	// ======================================================================
	// Constructors And Initializers
	// ======================================================================

	LookupOperator(final AlarmCircuitPanel o_,
		final ConditionResolver source_, final BundleConnectable resolver_)
	{
		source = source_;
		resolver = resolver_;
	}

	// ======================================================================
	// Public Methods
	// ======================================================================

	public final Object operate()
	{
		final PriorityBands value =
			(PriorityBands)((Map)source.getPriorityBands().getValue()).get(
				resolver.getSubConnectable());

		// Each miss makes a fresh empty instance rather than sharing one.
		if (value == null)
			return (new PriorityBands());
		return (value);
	}
}
