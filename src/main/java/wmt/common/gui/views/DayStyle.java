/*
 * A one-day calendar period. It matches a time only at exactly midnight (seconds are not checked),
 * links to neighbouring periods given at construction, and labels days as an abbreviated weekday
 * and day number when showDate is set.
 */
package wmt.common.gui.views;

import java.awt.Color;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import unnamed.DateFormatter2;

public final class DayStyle implements CalendarPeriod {
	private static final DateFormat dayFormat = new SimpleDateFormat("EEE d");
	private final boolean showDate;
	private CalendarPeriod previous;
	private CalendarPeriod next;

	public DayStyle(boolean showDate, CalendarPeriod previous, CalendarPeriod next) {
		this.showDate = showDate;
		this.previous = previous;
		this.next = next;
	}

	public final boolean matches(Calendar cal) {
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int min = cal.get(Calendar.MINUTE);
		return hour == 0 && min == 0;
	}

	public final long length() {
		// A fixed 24 × 60 × 60 × 1000 milliseconds.
		return 86400000L;
	}

	public final CalendarPeriod previous() {
		return next;
	}

	public final CalendarPeriod next() {
		return previous;
	}

	public final String format(Calendar cal) {
		// Without showDate, every day gets an empty label; otherwise the "EEE d" pattern gives,
		// for example, "Mon 5", in the default locale.
		if(!showDate) return "";
		return DateFormatter2.formatWith(dayFormat, cal);
	}

	public final Color color() {
		return new Color(0xc0c0c0);
	}

}
