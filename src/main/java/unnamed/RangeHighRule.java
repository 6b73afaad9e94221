package unnamed;

import portal.publishers.ValueConverter;

/**
 * Puts the high end of a range row in the column the low-end rows use, so both kinds of row share
 * one range column; a value written to the column goes back to the high end unchanged.
 */
final class RangeHighRule implements ValueConverter
{
    RangeHighRule()
    {
    }

    public final Object invoke(Object high)
    {
        return high;
    }

    public final Object convert(Object value)
    {
        return value;
    }
}
