/*
 * A calendar period that matches no time, has zero length, no neighbours and an empty label, drawn
 * in a mid gray darker than DayStyle's.
 */
package wmt.common.gui.views;

import java.awt.Color;
import java.util.Calendar;

public final class BlankDayStyle implements CalendarPeriod {
	
    public final boolean matches(Calendar cal) {
		return false;
	}

    public final long length() {
		return 0;
	}

    public final CalendarPeriod previous() {
		return null;
	}

    public final CalendarPeriod next() {
		return null;
	}

    public final String format(Calendar cal) {
		return "";
	}

    public final Color color() {
		return new Color(0xa0a0a0);
	}

}
