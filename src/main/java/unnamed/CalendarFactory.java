/*
 * Turns a series cell's index into a calendar in a zero-offset time zone, set to offset times that
 * index in milliseconds.
 */
package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.SimpleTimeZone;

public final class CalendarFactory implements CalendarProvider {

    public final Calendar getCalendar(DataSeries series, int offset) {
        CellGroup band = (CellGroup) series;
        GregorianCalendar result = new GregorianCalendar(new SimpleTimeZone(0, Strings.ZERO_OFFSET_ZONE_ID.get()));
        // Casting offset to long before multiplying keeps the product in long range, e.g. offset
        // 60000 and index 3 give 180000 ms.
        result.setTimeInMillis((long) offset * band.getIndex());
        return result;
    }

}
