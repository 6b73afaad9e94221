package wmt.common.gui.views;

import java.awt.Color;
import java.util.Calendar;

/**
 * A class that defines a time unit used to place tics on the time charts
 *
 * @see java.util.Calendar
 */
public interface CalendarPeriod
{

	/**
	 * Interface fields are static and are initialized in textual order, so each constant may only
	 * reference constants declared above it. Moving one up can leave a null link.
	 */
	public CalendarPeriod MONTH_PLAIN = new MonthMarkerStyle( false, null, null );
	public CalendarPeriod MONTH_MARKED = new MonthMarkerStyle( true, MONTH_PLAIN, null );

	/**
	 * Each marker receives the one declared just above it. The chain runs EVERY_1 → EVERY_3 →
	 * EVERY_6 → EVERY_12 → DAY → WEEK → MONTH_MARKED → MONTH_PLAIN.
	 */
	public CalendarPeriod WEEK = new WeekMarker( MONTH_MARKED );
	public CalendarPeriod DAY = createDayStyles();
	public CalendarPeriod EVERY_12 = new IntervalSchedule( 12, DAY );
	public CalendarPeriod EVERY_6 = new IntervalSchedule( 6, EVERY_12 );
	public CalendarPeriod EVERY_3 = new IntervalSchedule( 3, EVERY_6 );
	public CalendarPeriod EVERY_1 = new IntervalSchedule( 1, EVERY_3 );

	public CalendarPeriod FIFTEEN_SECONDS = new FifteenSecondSchedule();

	/**
	 * The highlight level of the hourly schedules: their previous() period, whose day boundaries
	 * are drawn in its own colour over the hour lines.
	 */
	public CalendarPeriod DEFAULT_PERIOD = DAY;

	public CalendarPeriod BLANK_DAY = new BlankDayStyle();

	/**
	 * The period the detail charts start their tics from: the hourly chain, which steps up to
	 * coarser periods as the shown range widens.
	 */
	public CalendarPeriod detail = EVERY_1;

	/**
	 * The period of the overview strips, which show a long range: day boundaries.
	 */
	public CalendarPeriod overview = DAY;

	/**
	 * Creates the day period
	 *
	 * @return The day period
	 */
	static CalendarPeriod createDayStyles()
	{
		new DayStyle( false, MONTH_PLAIN, MONTH_PLAIN );

		return new DayStyle( true, WEEK, MONTH_MARKED );
	}

	/**
	 * Checks for the designated unit
	 *
	 * @param value The value to look fore
	 * @return True if the unit is found; false otherwise
	 */
	public boolean matches( Calendar value );

	/**
	 * Gets the color for the unit
	 *
	 * @return The color for the unit
	 */
	public Color color();

	/**
	 * Gets the next marker in the sequence
	 *
	 * @return The next marker in the sequence
	 */
	public CalendarPeriod next();

	/**
	 * Gets the previous marker in the sequence
	 *
	 * @return The previous marker in the sequence
	 */
	public CalendarPeriod previous();

	/**
	 * Formats the alternate text for the tics in gui displays
	 *
	 * @param seed The seed value
	 * @return Returns a formatted string
	 */
	public String format( Calendar seed );

	/**
	 * Gets the length of the interval (in milliseconds)
	 *
	 * @return Return the interval length
	 */
	public long length();
}
