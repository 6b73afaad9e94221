package unnamed;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.util.Date;
import java.util.TimeZone;

/**
 * Formats with one format and parses with the first of several formats that accepts the text,
 * all of them in the given time zone.
 */
final class MultiDateFormat extends DateFormat
{
    private final DateFormat[] parsers;
    private final DateFormat formatter;

    MultiDateFormat(DateFormat[] parsers, DateFormat formatter, TimeZone timeZone)
    {
        this.parsers = parsers;
        this.formatter = formatter;
        for (int i = 0; i < parsers.length; i++)
        {
            parsers[i].setTimeZone(timeZone);
        }
        formatter.setTimeZone(timeZone);
        setCalendar(formatter.getCalendar());
        setNumberFormat(formatter.getNumberFormat());
    }

    public final StringBuffer format(Date date, StringBuffer buffer, FieldPosition position)
    {
        return formatter.format(date, buffer, position);
    }

    /**
     * Each format is tried from the same start; the first that reads a date wins.
     */
    public final Date parse(String text, ParsePosition position)
    {
        final int start = position.getIndex();
        for (int i = 0; i < parsers.length; i++)
        {
            position.setIndex(start);
            position.setErrorIndex(-1);
            final Date date = parsers[i].parse(text, position);
            if (date != null)
            {
                return date;
            }
        }
        position.setIndex(start);
        return null;
    }
}
