package unnamed;

import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;

/**
 * Edits a set of indexes as text: the indexes count from one on screen ("1,3") and from zero in
 * the set, as IndexSetRenderer shows them.
 */
final class IndexSetConverter extends StringConverter
{
    public final String toText(Object value)
    {
        if (!(value instanceof Set))
        {
            return super.toText(value);
        }
        final StringBuffer text = new StringBuffer();
        for (Iterator i = new TreeSet((Set) value).iterator(); i.hasNext();)
        {
            if (text.length() > 0)
            {
                text.append(",");
            }
            text.append(((Integer) i.next()).intValue() + 1);
        }
        return text.toString();
    }

    /**
     * Entries that are not whole numbers are left out.
     */
    public final Object fromString(String value)
    {
        final Set indexes = new TreeSet();
        if (value == null)
        {
            return indexes;
        }
        for (StringTokenizer tokens = new StringTokenizer(value, ", "); tokens.hasMoreTokens();)
        {
            try
            {
                indexes.add(NumberUtil.boxInt(Integer.parseInt(tokens.nextToken()) - 1));
            }
            catch (NumberFormatException e)
            {
                // not a number: skipped
            }
        }
        return indexes;
    }
}
