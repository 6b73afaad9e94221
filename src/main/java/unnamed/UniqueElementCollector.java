package unnamed;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

import portal.publishers.Operation2;
import portal.publishers.Table;
import syviza.definition.LlMinCapacity;
import syviza.definition.MibDefinitions;

/**
 * The choices of a row that no other row limits: notApplicable, and the distinct capacities of
 * the ports when the row's key is 0 or 1.
 */
final class UniqueElementCollector
	implements Operation2
{
	private Table source;
	private int index;
	private Table ports;

	UniqueElementCollector(final Table source, final int index, final Table ports)
	{
		this.source = source;
		this.index = index;
		this.ports = ports;
	}

	public final Object operate()
	{
		final Set value = new TreeSet();
		value.add(LlMinCapacity.notApplicable);
		final int currentValue = ((Decimal) this.source.getValue(this.index, ViewModelFactory.primaryKey)).intValue();
		if (currentValue == 0 || currentValue == 1)
		{
			for (int row = 0; row < this.ports.size2(); row++)
			{
				final LlMinCapacity addr = (LlMinCapacity) this.ports.getValue(row, MibDefinitions.llMinCapacity);
				if (!addr.equals(LlMinCapacity.notValid)) value.add(addr);
			}
		}
		return new ArrayList(value);
	}
}
