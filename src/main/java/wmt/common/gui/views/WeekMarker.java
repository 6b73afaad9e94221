/*
 * Marks week boundaries in a chain of calendar periods. A time matches only at the start of a
 * week, the period lasts one week in milliseconds, and both previous and next step back to the
 * base rule given at construction.
 */
package wmt.common.gui.views;

import java.awt.Color;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import unnamed.DateFormatter2;

public final class WeekMarker implements CalendarPeriod
{
    private static final DateFormat dayFormat;
    private CalendarPeriod baseRule;
    
    public WeekMarker(final CalendarPeriod baseRule) {
        this.baseRule = baseRule;
    }
    
    @Override
    public final boolean matches(final Calendar calendar) {
        // Fields 7, 11 and 12 are Calendar.DAY_OF_WEEK, HOUR_OF_DAY and MINUTE, so only Sunday at
        // 00:00 matches; seconds are not checked.
        return calendar.get(7) == 1 && calendar.get(11) == 0 && calendar.get(12) == 0;
    }
    
    @Override
    public final long length() {
        // 7 × 24 × 60 × 60 × 1000 = 604800000 milliseconds.
        return 604800000L;
    }
    
    @Override
    public final CalendarPeriod previous() {
        return this.baseRule;
    }
    
    @Override
    public final CalendarPeriod next() {
        return this.baseRule;
    }
    
    @Override
    public final String format(final Calendar calendar) {
        return DateFormatter2.formatWith(WeekMarker.dayFormat, calendar);
    }
    
    @Override
    public final Color color() {
        return new Color(12632319);
    }
    
    static {
        // Short weekday and day of month, shared by every instance through format.
        dayFormat = new SimpleDateFormat("EEE d");
    }
}
