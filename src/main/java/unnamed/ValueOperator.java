/*
 * Builds a circuit from the circuit type held in the operand cell by asking the resolver to create
 * one. Each operate() call passes the cell's current value. The panel argument is accepted but not
 * kept.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class ValueOperator implements Operation2
{

	// ======================================================================
	// Instance Data
	// ======================================================================

	private BundleConnectable resolver;
	private ValueCell operand;

	// ======================================================================
	// Constructors And Initializers
	// ======================================================================

	ValueOperator(final AlarmCircuitPanel o_, final BundleConnectable r_, final ValueCell operand_)
	{
		resolver = r_;
		operand = operand_;
	}

	// ======================================================================
	// Public Methods
	// ======================================================================

	public final Object operate()
	{ return (resolver.createCircuit((CircuitType)operand.getValue())); }
}
