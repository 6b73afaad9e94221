/*
 * Lists the capacities selectable for one row, sorted. notApplicable is always included. If the
 * row's primary value and that of the conflicting row are both 0 or 1 but not both 0, the list
 * also includes every capacity in the ports table except notValid.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

import portal.publishers.Operation2;
import portal.publishers.Table;
import syviza.definition.LlMinCapacity;
import syviza.definition.MibDefinitions;

final class ValidElementsOperator
	implements Operation2
{
	private Table source;
	private int index;
	private int[] indices;
	private Table ports;

	ValidElementsOperator(final Table source, final int index, final int[] indices, final Table ports)
	{
		this.source = source;
		this.index = index;
		this.indices = indices;
		this.ports = ports;
	}

	public final Object operate()
	{
		// TreeSet keeps each capacity once and returns them in natural order.
		final Set value = new TreeSet();
		value.add(LlMinCapacity.notApplicable);
		final int currentValue = ((Decimal) this.source.getValue(this.index, ViewModelFactory.primaryKey)).intValue();
		// Only indices[0] is used as the conflicting row; an empty array throws
		// ArrayIndexOutOfBoundsException.
		final int conflictingValue = ((Decimal) this.source.getValue(this.indices[0], ViewModelFactory.primaryKey)).intValue();
		// Example: values 1 and 0 fill the list, while 0 and 0, or any value outside 0 and 1 such
		// as 2, leave only notApplicable.
		if ((currentValue == 1 && conflictingValue == 0) || (currentValue == 0 && conflictingValue == 1) || (currentValue == 1 && conflictingValue == 1))
		{
			for (int row = 0; row < this.ports.size2(); row++)
			{
				final LlMinCapacity addr = (LlMinCapacity) this.ports.getValue(row, MibDefinitions.llMinCapacity);
				if (!value.contains(addr) && !addr.equals(LlMinCapacity.notValid)) value.add(addr);
			}
		}
		return new ArrayList(value);
	}
}
