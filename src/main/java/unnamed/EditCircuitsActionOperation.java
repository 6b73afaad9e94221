/*
 * Holds a ChoosableTable so that each operate call returns a new ConfEditCircuitsAction bound to
 * that table.
 */
package unnamed;

import portal.publishers.ChoosableTable;
import portal.publishers.Operation2;

final class EditCircuitsActionOperation implements Operation2
{
	private ChoosableTable source;

	EditCircuitsActionOperation(final ChoosableTable source)
	{
		this.source = source;
	}

	public final Object operate()
	{
		return new ConfEditCircuitsAction(this.source);
	}
}
