/*
 * Builds a filter from the date currently held in a value cell.
 */
package wmt.common.components;

import portal.publishers.NullableValue;
import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import unnamed.AlwaysAppliesFilter;

import wmt.common.framework.ZonedDate;

final class DateFilterFactory implements Operation2
{
	private ValueCell dateSource;
	DateFilterFactory(ValueCell source)
	{
		dateSource = source;
	}

	public final Object operate() 
	{
		// The cell must hold a NullableValue. An empty value gives a filter that accepts
		// everything; a date gives a DateEndFilter for that date.
		ZonedDate date = (ZonedDate)((NullableValue)dateSource.getValue()).get();
		if(date == null)
			return new AlwaysAppliesFilter();
		return new DateEndFilter(date);
	}
}
