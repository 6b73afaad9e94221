/*
 * Computes a capacity figure from several inputs. It starts with the slot capacity looked up for
 * the current sum and caps it by limitSource unless lessStream holds true. The result is then
 * scaled by the rate table from countStream and reconciled into a new Decimal.
 */
package unnamed;

import portal.publishers.IntegerReconciler;
import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import syviza.definition.MibDefinitions;

final class CappedCapacityOperator
	implements Operation2
{
	private ValueCell limitSource;
	private ViewModelFactory owner;

	CappedCapacityOperator(final ViewModelFactory owner, final ValueCell limitSource)
	{
		this.owner = owner;
		this.limitSource = limitSource;
	}

	public final Object operate()
	{
		// Decimal.ZERO is passed as the default value for the lookup.
		Decimal capacity = (Decimal) owner.limits.valueFor(MibDefinitions.maxSlotCapacity, Decimal.ZERO, new Object[] { this.owner.sumStream.getValue() });
		if (!((Boolean) this.owner.lessStream.getValue()).booleanValue()) capacity = Decimal.min(capacity, (Decimal) this.limitSource.getValue());
		final RateTable time = (RateTable) this.owner.countStream.getValue();
		return new Decimal(IntegerReconciler.reconcile(time.scale(capacity.intValue())));
	}
}
