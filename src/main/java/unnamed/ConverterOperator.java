/*
 * Picks the size converter for a circuit: the converter of the ethernet connection size found for
 * the resolver among the source's current connections, or, when there is no such size or its
 * display rate is 0 bps, the converter of the fallback cell's CircuitSize.
 */
package unnamed;

import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class ConverterOperator implements Operation2
{

	// ======================================================================
	// Instance Data
	// ======================================================================

	private BundleConnectable resolver;
	private ConditionResolver source;
	private ValueCell fallback;

	// ======================================================================
	// Constructors And Initializers
	// ======================================================================

	ConverterOperator(final AlarmCircuitPanel o_,
		final BundleConnectable r_,
		final ConditionResolver source_, final ValueCell fallback_)
	{
		resolver = r_;
		source = source_;
		fallback = fallback_;

	}

	// ======================================================================
	// Public Methods
	// ======================================================================

	public final Object operate()
	{
		final ConnectionSize size =
			ConnectionTypeOptions.getSizeFor(resolver,
				(List)source.getConnections().getValue(),
				PortType.ethernet);
		// A null size and a zero display rate are handled alike, so either one falls back to the
		// circuit size.
		return (size != null && size.getDisplaySizeBps() != 0L) ?
			size.getDisplaySizeConverter() :
			((CircuitSize)fallback.getValue()).getConverter();
	}
}
