/*
 * A filter that accepts a timed data source whose end time falls after a fixed date. Equality and
 * hashing are delegated to reflection-based helpers.
 */
package wmt.common.components;

import unnamed.Expression2;
import unnamed.ObjectFilter;
import unnamed.ReflectionUtils;

import wmt.common.framework.ZonedDate;
import wmt.common.sensormodels.TimedDataSource;

final class DateEndFilter implements ObjectFilter, Expression2
{
    private final ZonedDate _date;

    public final boolean equals(Object obj)
    {
    	return ReflectionUtils.reflectionEquals(this,obj);
    }
        
    public final int hashCode()
    {
    	return ReflectionUtils.reflectionHashCode(this);
  	}

	DateEndFilter(ZonedDate date)
    {
        this._date = date;
    }

    public final boolean applies(TimedDataSource elem) 
    { 
        // Strictly after: an end time equal to _date gives zero and is rejected.
        return elem.getEndTime().compareDates(_date) > 0;
    }

    public final boolean applies(Object source)
    {
        // The argument must be a TimedDataSource, or the cast throws ClassCastException.
        return applies((TimedDataSource)source);
    }
}
