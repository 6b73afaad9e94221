package unnamed;

import java.util.Calendar;

/**
 * Supplies the date and time of a data series element.
 */
public interface CalendarProvider {

    /**
     * Returns the calendar date and time for the specified data element.
     *
     * @param p the data series the element is in
     * @param i the index of the data element
     * @return the calendar
     */
    Calendar getCalendar(DataSeries p, int i);

}
