package unnamed;

import portal.publishers.RowValues;
import portal.publishers.Table;
import syviza.definition.ProtocolColumns;

final class DeltaEntryFactory implements RowFinder
{
	DeltaEntryFactory(Host host)
	{
	}

	// Returns the row with its counter relative to the counter of the last row
	public final RowValues findRow(Table table, int index)
	{
	
		// The table must not be empty; the last row's counter must be non-null.
		long lastValue = ((Decimal)table.getValue(table.size2() - 1, ProtocolColumns.counterValue)).longValue();
	
		Decimal value;
		if((value = (Decimal)table.getValue(index, ProtocolColumns.counterValue)) == null)
			return null;
		// For example 120 against a last value of 150 gives -30; the last row itself gives 0.
		long delta = value.longValue() - lastValue;
		return (new RowValues(table, index)).withValue(ProtocolColumns.counterValue, new Decimal(Long.toString(delta)));
	}
}
