/*
 * Formats dates with a primary DateFormat and parses by trying the primary first, then each
 * fallback in order. All of the formats are set to non-lenient, and the public constructor gives
 * them one time zone.
 */
package unnamed;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class FallbackDateFormat extends SimpleDateFormat
{
    private final DateFormat fallbackFormats[];
    private final DateFormat primaryFormat;

    private FallbackDateFormat(DateFormat fallbacks[], DateFormat primary)
    {
        // A primary that is not a SimpleDateFormat gives the inherited pattern "HH:mm:ss"; parse
        // and format never use it.
        super(primary instanceof SimpleDateFormat ? ((SimpleDateFormat)primary).toPattern() : "HH:mm:ss");
        fallbackFormats = fallbacks;
        primaryFormat = primary;
        for(int i = 0; i < fallbacks.length; i++)
        {
            DateFormat fallback;
            (fallback = fallbacks[i]).setLenient(false);
        }

        primaryFormat.setLenient(false);
    }

    public FallbackDateFormat(DateFormat fallbacks[], DateFormat primary, TimeZone zone)
    {
        this(fallbacks, primary);
        for(int i = 0; i < fallbacks.length; i++)
            fallbackFormats[i].setTimeZone(zone);

        primaryFormat.setTimeZone(zone);
    }

    /**
     * Every attempt shares the same position; a failed DateFormat.parse leaves its index
     * unchanged, so each format starts at the same character. Returns null if none matches.
     */
    public final Date parse(String text, ParsePosition position)
    {
        Date result;
        if((result = primaryFormat.parse(text, position)) != null)
            return result;
        for(int i = 0; i < fallbackFormats.length; i++)
        {
            DateFormat fallback;
            if((result = (fallback = fallbackFormats[i]).parse(text, position)) != null)
                return result;
        }

        return null;
    }

    public final StringBuffer format(Date date, StringBuffer buffer, FieldPosition fieldPosition)
    {
        return primaryFormat.format(date, buffer, fieldPosition);
    }

    public static FallbackDateFormat createDefault(Locale locale, TimeZone zone)
    {
        // The styles are SHORT, MEDIUM, LONG and FULL; the primary is also FULL, so FULL text is
        // tried twice.
        DateFormat fallbacks[] = {
            DateFormat.getDateTimeInstance(3, 3, locale), DateFormat.getDateTimeInstance(2, 2, locale), DateFormat.getDateTimeInstance(1, 1, locale), DateFormat.getDateTimeInstance(0, 0, locale)
        };
        return new FallbackDateFormat(fallbacks, DateFormat.getDateTimeInstance(0, 0, locale), zone);
    }
}
