package unnamed;

import portal.publishers.Instantiator;
import portal.publishers.MutableTable;
import syviza.definition.MibDefinitions;

/**
 * The range column of a low-end range row: the low end itself, read and written in place.
 */
final class RangeLowRule implements Instantiator
{
    RangeLowRule()
    {
    }

    public final Object instantiate(MutableTable row)
    {
        return row.getValue2(MibDefinitions.rangeLow);
    }

    public final boolean assign(MutableTable row, Object value)
    {
        return row.set(MibDefinitions.rangeLow, value);
    }
}
