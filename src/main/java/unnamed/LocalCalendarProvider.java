package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Gives the time of each data element in the local time zone; the time is reckoned as in
 * {@link CalendarFactory}, which gives it in the zero-offset zone.
 */
final class LocalCalendarProvider implements CalendarProvider {

    public final Calendar getCalendar(DataSeries series, int offset) {
        CellGroup band = (CellGroup) series;
        GregorianCalendar result = new GregorianCalendar();
        result.setTimeInMillis((long) offset * band.getIndex());
        return result;
    }
}
