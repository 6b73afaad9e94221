/*
 * Formats a zoned date with a SimpleDateFormat, either in the JVM default zone or in the date's
 * own zone. In default-zone mode the constructor sets that zone once. Otherwise format() gives the
 * input format a calendar in the timestamp's zone, but only when that zone differs from the last
 * one seen. A non-null output format switches on tenths of a second, and the input format's text
 * must then contain a four-character marker.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import wmt.common.framework.ZonedDate;

/**
 * Timestamp formatter that accounts for time zone
 * This is not thread-safe.
 */
public final class TimestampFormatter {

    private final boolean useLocalZone;

    private final java.text.SimpleDateFormat inputFormat;
    private final java.text.SimpleDateFormat outputFormat;
    /**
     * Zone of the last timestamp whose calendar was installed; it starts null.
     */
    private TimeZone zone;

    public TimestampFormatter(final java.text.SimpleDateFormat inputFormat, final java.text.SimpleDateFormat outputFormat, final boolean useLocalZone) {

        this.useLocalZone = useLocalZone;
        this.inputFormat = inputFormat;
        this.outputFormat = outputFormat;

        if(this.useLocalZone) {
            this.inputFormat.setTimeZone(TimeZone.getDefault());
            if(this.outputFormat != null) {
                this.outputFormat.setTimeZone(TimeZone.getDefault());
            }
        }
    }

    public final String format(final ZonedDate timestamp) {

        final GregorianCalendar gregorianCalendar = new GregorianCalendar(timestamp.getTimeZone());

        gregorianCalendar.setTime(timestamp.getDate());

        if (!this.useLocalZone) {
            // Since useLocalZone is false on this path, applyZone always takes its setCalendar
            // branch, so the input format then formats in the timestamp's zone.
            if (!Checks.equalsNullSafe(timestamp.getTimeZone(), this.zone)) {
                applyZone(this.inputFormat, this.useLocalZone, gregorianCalendar);
                this.zone = timestamp.getTimeZone();
            }
        }

        final Date date = gregorianCalendar.getTime();

        if (this.outputFormat != null) {

            /* Take out the milliseconds and produce tenths of a second instead */
            final String dateText = this.inputFormat.format(date);
            final int extraRange = dateText.indexOf("~!@#");
            // E.g. a time ending in 345 ms gives 345 / 100 = 3.
            final int tenth = (int) ((date.getTime() % 1000) / 100);

            // The marker is cut out and replaced by a dot and the tenth digit.
            return dateText.substring(0, extraRange) + "." + tenth +
                dateText.substring(extraRange + 4);
        } else {
            return this.inputFormat.format(date);
        }

    }

    private static void applyZone(final SimpleDateFormat format, final boolean useLocalZone, final GregorianCalendar calendar) {
        if (format != null) {
            if (useLocalZone) {
                format.setTimeZone(TimeZone.getDefault());
            } else {
                format.setCalendar(calendar);
            }
        }
    }
}
