/*
 * Publishes whether the operand cell's numeric value is zero, boxed through DisplayFlags. The
 * value is narrowed with intValue() before the test, so a Double of 0.5 counts as zero, and so
 * does a Long of exactly 2^32.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class ZeroTest implements Operation2
{

	// ======================================================================
	// Instance Data
	// ======================================================================

	private ValueCell operand;

	// ======================================================================
	// Constructors And Initializers
	// ======================================================================

	ZeroTest(final ValueCell operand_)
	{
		operand = operand_;
	}

	// ======================================================================
	// Public Methods
	// ======================================================================

	public final Object operate()
	{ return (DisplayFlags.box((((Number)operand.getValue()).intValue()) == 0)); }

}
