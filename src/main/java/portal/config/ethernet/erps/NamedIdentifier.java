package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.Decimal;
import unnamed.ReflectionUtils;
import unnamed.Strings;

/**
 * A number paired with the name it is shown under, for example a ring id and the ring's name.
 */
public final class NamedIdentifier
{
    private final Decimal _id;
    private final String _name;

    public NamedIdentifier(Decimal id, String name)
    {
        _id = id;
        _name = name;
    }

    public final Decimal getId()
    {
        return _id;
    }

    public final String getName()
    {
        return _name;
    }

    /**
     * The id followed by the name.
     */
    public final String getDisplay()
    {
        return Strings.joiner.join(new String[] { String.valueOf(_id), _name });
    }

    /**
     * The ids of a list of named identifiers, in the same order.
     */
    public static List createNumbers(List identifiers)
    {
        List numbers = new ArrayList();
        for (Iterator iterator = identifiers.iterator(); iterator.hasNext();)
            numbers.add(((NamedIdentifier) iterator.next()).getId());
        return numbers;
    }

    public final boolean equals(Object obj)
    {
        return ReflectionUtils.reflectionEquals(this, obj);
    }

    public final int hashCode()
    {
        return ReflectionUtils.reflectionHashCode(this);
    }

    public final String toString()
    {
        return getDisplay();
    }
}
