/*
 * Computes the capacity left after subtracting the size of each allocated range in the used-items
 * table, never below zero and never above the limit cell's value.
 */
package unnamed;

import portal.publishers.ChoosableTable;
import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class RemainingCapacity
	implements Operation2
{
	private ValueCell capacitySource;
	private ChoosableTable usedItems;
	private ValueCell limitSource;

	RemainingCapacity(final ValueCell capacitySource, final ChoosableTable usedItems, final ValueCell limitSource)
	{
		this.capacitySource = capacitySource;
		this.usedItems = usedItems;
		this.limitSource = limitSource;
	}

	public final Object operate()
	{
		int capacity = ((Decimal) this.capacitySource.getValue()).intValue();
		for (int row = 0; row < this.usedItems.rowCount(); row++)
		{
			// Rows for which findCircuit returns null contribute nothing; otherwise the pair's
			// second column holds that row's range.
			final PublisherPair usageValues = CircuitTableModel2.findCircuit(this.usedItems, row, PortAllocationModel.KEY_F);
			if (usageValues != null)
			{
				final Object allocationSpec = this.usedItems.getValue(row, usageValues.second);
				capacity -= ((IntegerRange) allocationSpec).getSize();
			}
		}
		// Example: capacity 10 with ranges of size 4 and 8 gives -2, clamped to 0; capacity 10
		// with one range of 3 and a limit of 5 gives min(7, 5) = 5.
		capacity = Math.max(0, capacity);
		return new Decimal(Math.min(capacity, ((Decimal) this.limitSource.getValue()).intValue()));
	}
}
