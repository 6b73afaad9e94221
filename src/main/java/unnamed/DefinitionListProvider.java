package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import wmt.common.framework.ContextId;

/**
 * Groups the rows of an alarm table by context and keeps, for each context,
 * the row whose alarm has the lowest priority value.
  */
public final class DefinitionListProvider implements TableDefinition
{
	// Alarm table columns.
	private final Table source2;

	public DefinitionListProvider(Table source)
	{
		this.source2 = source;
	}

	/**
	 * Groups the rows by context. If the indoor unit has a row, only that row is returned.
	 * 
	 * @return publication rows that show the result of the grouping.
	 */
	public final List getRows2()
	{
		// Generate a lookup map to gain fast access to the correct alarm.
		HashMap lookup = new HashMap();

		for(Iterator i$ = RowValues.rowsOf(source2).iterator(); i$.hasNext();)
		{
			RowValues fixture = (RowValues)i$.next();
			RowValues original;
			// On equal priority the row seen first is kept, since only a strictly lower value
			// replaces it.
			if((original = (RowValues)lookup.get(fixture.getValue2(AllActiveAlarmsModel.contextColumn))) == null || 
					priorityOf(fixture) < priorityOf(original))
				lookup.put(fixture.getValue2(AllActiveAlarmsModel.contextColumn), fixture);
		}

		// An IDU row overrides all other contexts and is returned alone as a fixed-size list.
		if(lookup.containsKey(ContextId.IDU))
			return Arrays.asList(new RowValues[] {
				(RowValues)lookup.get(ContextId.IDU)
			});
		// The other rows come back in HashMap order, which is not guaranteed.
		return new ArrayList(lookup.values());
	}

	private static int priorityOf(RowValues row)
	{
		// Expects the value column to hold an OverriddenAlarm whose definition is known to
		// ConfigAlarmType.
		return ConfigAlarmType.find(((OverriddenAlarm)row.getValue2(AllActiveAlarmsModel.valueColumn)).getAlarmDefinition()).ordinal();
	}


	public final Subscribable[] getItems()
	{
		return new Subscribable[] { source2 };
	}

	public final Checkable[] getColumns2()
	{
		return source2.getColumns();
	}

	public final List filterRows( List matches )
	{
		throw new UnsupportedOperationException();
	}

	public final Integer getSize2()
	{
		return null;
	}

	
}
