/*
 * Gathers the range values of every connected row in a module circuit table into one list, in row
 * order; rows whose remote connection reports not connected add nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.Table;

final class ValuesCollector implements Operation2
{

	// ======================================================================
	// Instance Data
	// ======================================================================

	private Table rows;

	// ======================================================================
	// Constructors And Initializers
	// ======================================================================

	ValuesCollector(final AlarmCircuitPanel o_, final Table rows_)
	{
		rows = rows_;
	}

	// ======================================================================
	// Public Methods
	// ======================================================================

	public final Object operate()
	{
		final List retList = new ArrayList();
		// The row count is read once, before the loop starts.
		for (int i = 0, rowCount = rows.size2();
				i < rowCount; i++)
		{
			// Example: a connected row with range [1, 2] and an unconnected row with [3] give [1,
			// 2]; since addAll is used, values repeated across rows are kept.
			if (((ConnectionInfo)rows.getValue(i,
				ModuleCircuitTable.remoteConnectableKey)).isConnected())
				retList.addAll(
					((RangeSelection)
					rows.getValue(i, ModuleCircuitTable.rangeInfoKey)).getRange().getValues());
		}
		return (retList);
	}
}
