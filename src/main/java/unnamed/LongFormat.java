/*
 * Formats a Number as a duration from its long value through DateFormatter2; parseObject always
 * returns null.
 */
package unnamed;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

final class LongFormat extends Format
{

    public final StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos)
    {
        toAppendTo.append(DateFormatter2.formatDuration(((Number) obj).longValue(), false));
        return toAppendTo;
    }

    public final Object parseObject(String s, ParsePosition pos)
    {
        return null;
    }
}
