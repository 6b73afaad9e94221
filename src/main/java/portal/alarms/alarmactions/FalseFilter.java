/*
 * Row predicate that rejects every pair; the panel installs it through setRowFilter.
 */
package portal.alarms.alarmactions;

import unnamed.ColumnSpec;
import unnamed.PairPredicate;

/**
 * A predicate that never matches.
 */
final class FalseFilter implements PairPredicate
{

	FalseFilter(AlarmActionsPanel panel)
	{
		return;
	}

	public boolean test(ColumnSpec spec, Object first, Object second)
	{
		return false;
	}
}
