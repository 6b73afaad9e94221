/*
 * Marks month starts on a calendar axis. A time matches only at midnight on the first day of a
 * month, and its label is a short month name and a two-digit year, or an empty string when labels
 * are off. The neighbouring rules are the ones given at construction: previous() returns endRule
 * and next() returns startRule.
 */
package wmt.common.gui.views;

import java.awt.Color;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import unnamed.DateFormatter2;

public final class MonthMarkerStyle implements CalendarPeriod
{
    private static final DateFormat dateFormat;

    static 
    {
        // Created once and shared by every instance; all formatting passes through DateFormatter2.
        dateFormat = new SimpleDateFormat("MMM yy"); //$NON-NLS-1$
    }

    private boolean showLabels;
    private CalendarPeriod startRule, endRule;

    public MonthMarkerStyle(final boolean showLabels,
                      final CalendarPeriod startRule,
                      final CalendarPeriod endRule)
    {
        this.showLabels = showLabels;
        this.startRule = startRule;
        this.endRule = endRule;
    }
    
    public final boolean matches(Calendar calendar)
    {
        // Seconds and milliseconds are not checked, so the first of a month at 00:00:45 still
        // matches.
        if (calendar.get(Calendar.DAY_OF_MONTH) == 1
            && calendar.get(Calendar.HOUR_OF_DAY) == 0
            && calendar.get(Calendar.MINUTE) == 0)
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * A fixed step of 28 × 86,400,000 ms, shorter than any month.
     */
    public final long length()
    {
        /* 28 days in milliseconds */
        return 2419200000L;
    }

    public final CalendarPeriod previous()
    {
        return endRule;
    }

    public final CalendarPeriod next()
    {
        return startRule;
    }
    
    public final String format(Calendar calendar)
    {
        if (!showLabels)
        {
            return ""; //$NON-NLS-1$
        }
        else
        {
            return DateFormatter2.formatWith(dateFormat,
                                                          calendar);
        }
    }

    public final Color color()
    {
        // A new grey Color object is built on each call.
        return new Color(0xA0A0A0);
    }
}
