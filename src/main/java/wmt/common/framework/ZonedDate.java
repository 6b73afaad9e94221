/*
 * Pairs a Date with a TimeZone; toCalendar builds a GregorianCalendar in that zone set to the
 * date, and addMinutes and withDate return new instances instead of changing this one. Ordering
 * looks only at the instant, while equals also requires the same zone, so compareTo can return 0
 * for two objects that equals calls different.
 */
package wmt.common.framework;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public final class ZonedDate implements Cloneable, Comparable {
    private Date     date;
    private TimeZone timeZone;

    public ZonedDate(Calendar calendar) {
        this(calendar.getTime(), calendar.getTimeZone());
    }

    /**
     * Keeps the other object's instant and puts in a new zone, so the moment stays the same while
     * the fields read through toCalendar change.
     */
    public ZonedDate(ZonedDate zonedDate, TimeZone timeZone) {
        this(zonedDate.date, timeZone);
    }

    /**
     * Both arguments are required; either one null throws NullPointerException. The Date is stored
     * as given, not copied.
     */
    public ZonedDate(Date date, TimeZone timeZone) {
        if (date == null || timeZone == null) {
            throw new NullPointerException();
        }
        this.date = date;
        this.timeZone = timeZone;
    }

    public final Date getDate() {
        return this.date;
    }

    public final ZonedDate withDate(Date date) {
        return new ZonedDate(date, this.timeZone);
    }

    public final TimeZone getTimeZone() {
        return this.timeZone;
    }

    public final Calendar toCalendar() {
        final GregorianCalendar gregorianCalendar = new GregorianCalendar(this.timeZone);
        gregorianCalendar.setTime(this.date);
        return gregorianCalendar;
    }

    /**
     * Adds through the calendar (field 12 is Calendar.MINUTE), so hour and day boundaries carry
     * over: 23:50 plus 15 gives 00:05 the next day, and a negative count subtracts.
     */
    public final ZonedDate addMinutes(int field, int minutes) {
        final Calendar calendar;
        (calendar = this.toCalendar()).add(12, minutes);
        return new ZonedDate(calendar.getTime(), this.timeZone);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ZonedDate)) {
            return false;
        }
        final ZonedDate zonedDate;
        // Dates are compared through their string form, which drops milliseconds; hashCode
        // uses the same string form.
        if (!this.date.toString().equals((zonedDate = (ZonedDate)o).date.toString())) {
            return false;
        }
        if (!this.timeZone.equals(zonedDate.timeZone)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final int hashCode;
        return (hashCode = this.date.toString().hashCode()) * 29 + this.timeZone.hashCode();
    }

    @Override
    public final Object clone() {
        try {
            // The clone gets its own Date and TimeZone copies, so changing either on the copy
            // leaves this object as it was.
            final ZonedDate zonedDate;
            (zonedDate = (ZonedDate)super.clone()).date = (Date)this.date.clone();
            zonedDate.timeZone = (TimeZone)this.timeZone.clone();
            return zonedDate;
        }
        catch (CloneNotSupportedException ex) {
            // Cannot happen because the class implements Cloneable; the catch exists only to
            // satisfy the checked exception.
            return null;
        }
    }

    @Override
    public final String toString() {
        return this.date + " " + this.timeZone.getDisplayName();
    }

    public final int compareDates(ZonedDate zonedDate) {
        return this.date.compareTo(zonedDate.date);
    }

    /**
     * Throws ClassCastException for anything that is not a ZonedDate and NullPointerException for
     * null.
     */
    public final int compareTo(Object o) {
        return this.compareDates((ZonedDate)o);
    }
}
