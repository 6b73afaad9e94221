package unnamed;

import java.util.Comparator;
import java.util.List;

/**
 * Orders connection types by their place in the given list; types not in it come last.
 */
final class ConnectionTypeOrderComparator implements Comparator
{
    private ColorMixer owner;
    private List order;

    ConnectionTypeOrderComparator(ColorMixer owner, List order)
    {
        this.owner = owner;
        this.order = order;
    }

    public final int compare(Object first, Object second)
    {
        return rank(first) - rank(second);
    }

    private int rank(Object type)
    {
        int index = order.indexOf(type);
        return index < 0 ? order.size() : index;
    }
}
