/*
 * Combines the current values of several cells, in array order, into one OrFilter; an empty array
 * gives an OrFilter over an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class ValueListOperation implements portal.publishers.Operation2
{
	private portal.publishers.ValueCell[] operands;
	
	ValueListOperation(portal.publishers.ValueCell[] operands)
	{
		// The array is kept as given, so later changes to its slots are seen by operate.
		this.operands = operands;
	}

	public final Object operate()
	{
		List resultElements = new ArrayList();
		portal.publishers.ValueCell[] cells = this.operands;
		int i = cells.length;

		for(int j = 0; j < i; j++)
		{
			portal.publishers.ValueCell operand = cells[j];

			resultElements.add(operand.getValue());
		}

		return new OrFilter(resultElements);
	}
}
