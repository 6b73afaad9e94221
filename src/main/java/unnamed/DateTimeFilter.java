/*
 * Row filter that keeps table rows whose date is not before a given zoned date, by compareDates;
 * with no date, every row passes.
 */
package unnamed;

import portal.publishers.MutableTable;
import portal.publishers.RowFilter;
import wmt.common.framework.ZonedDate;

public final class DateTimeFilter implements Expression2, RowFilter
{
    private final ZonedDate _radioDateTime;
    
    public DateTimeFilter(final ZonedDate radioDateTime) {
        this._radioDateTime = radioDateTime;
    }
    
    public final boolean applies(final MutableTable mutableTable) {
        // A null date turns filtering off; otherwise the row's EventTableBuilder.speedColumn value
        // is cast to ZonedDate, so that column must hold dates, and the row passes when
        // compareDates returns zero or less.
        return this._radioDateTime == null || this._radioDateTime.compareDates((ZonedDate)mutableTable.getValue2(EventTableBuilder.speedColumn)) <= 0;
    }
    
    public final boolean equals(final Object o) {
        return ReflectionUtils.reflectionEquals(this, o);
    }
    
    public final int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }
}
