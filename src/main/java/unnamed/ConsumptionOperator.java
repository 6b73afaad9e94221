/*
 * Produces one upper bound per row of the amounts table. Each bound is the smaller of the per-slot
 * limit and the space left in the total capacity once every other row's amount is taken out,
 * scaled by the current rate table.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.Table;
import syviza.definition.MibDefinitions;

final class ConsumptionOperator
	implements Operation2
{
	private Table amounts;
	private ViewModelFactory owner;

	ConsumptionOperator(final ViewModelFactory owner, final Table amounts)
	{
		this.owner = owner;
		this.amounts = amounts;
	}

	public final Object operate()
	{
		final Decimal capacity = (Decimal) this.owner.limits.valueFor(MibDefinitions.totalCapacity, Decimal.ZERO, new Object[] { this.owner.sumStream.getValue() });
		final Decimal slotLimit = (Decimal) this.owner.limits.valueFor(MibDefinitions.maxSlotCapacity, Decimal.ZERO, new Object[] { this.owner.sumStream.getValue() });
		final RateTable time = (RateTable) this.owner.countStream.getValue();
		int total = 0;
		// The first pass sums every row's amount, so each row's use by the others is the total
		// minus its own amount.
		for (int x = 0; x < this.amounts.size2(); x++)
			total += ((Decimal) this.amounts.getValue(x, ViewModelFactory.primaryKey)).intValue();
		final List bounds = new ArrayList();
		for (int loop = 0; loop < this.amounts.size2(); loop++)
		{
			// Example: with total capacity 10, amounts 3 and 4 and a slot limit of 8, row 0 sees 4
			// used elsewhere, so its bound is min(8, 6) = 6, and row 1 gets min(8, 7) = 7. The
			// space goes negative when the other rows exceed capacity.
			final int onotheotherslot = total - ((Decimal) this.amounts.getValue(loop, ViewModelFactory.primaryKey)).intValue();
			final int spaceavailable = capacity.intValue() - onotheotherslot;
			bounds.add(ListBinding.valueOf(time.scale(Math.min(slotLimit.intValue(), spaceavailable))));
		}
		return bounds;
	}
}
