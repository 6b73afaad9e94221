/*
 * A CalendarPeriod whose slots start every interval hours on the hour. It links to a following
 * period through next and is drawn in the short time format on a light grey colour.
 */
package wmt.common.gui.views;

import java.awt.Color;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import unnamed.DateFormatter2;

public final class IntervalSchedule implements CalendarPeriod 
{
   private static final DateFormat timeFormat =
      SimpleDateFormat.getTimeInstance(DateFormat.SHORT);
   private final int hours;
   private final CalendarPeriod next;
   
   public IntervalSchedule(int interval, CalendarPeriod nextScheduler) 
   {
      hours = interval;
      next = nextScheduler;
   }
   
   /**
    * Matches minute 0 of any hour divisible by the interval; with 6 that is 00:00, 06:00, 12:00
    * and 18:00. The interval must be nonzero, or the modulo throws ArithmeticException.
    */
   public final boolean matches(Calendar calendar) 
   {
      return calendar.get(Calendar.HOUR_OF_DAY)%hours == 0
            && calendar.get(Calendar.MINUTE) == 0;
   }
   
   public final long length() 
   {
      // Long arithmetic keeps the product from overflowing int; 6 hours gives 21,600,000 ms.
      return hours * 3600000L;
   }
   
   public final CalendarPeriod previous() 
   {
      return CalendarPeriod.DEFAULT_PERIOD;
   }
   
   public final CalendarPeriod next() 
   {
      return next;
   }
   
   public final String format(Calendar calendar) 
   {
      return DateFormatter2.formatWith(timeFormat, calendar);
   }
   
   public final Color color() 
   {
      return new Color(0xE0E0E0);
   }
}
