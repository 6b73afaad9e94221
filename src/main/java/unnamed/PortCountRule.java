package unnamed;

import portal.publishers.ValueConverter;

/**
 * Puts the port counter of a counter row in the port count column, so port rows and counter rows
 * share one column; a count written to the column goes back to the counter unchanged.
 */
final class PortCountRule implements ValueConverter
{
    PortCountRule()
    {
    }

    public final Object invoke(Object counter)
    {
        return counter;
    }

    public final Object convert(Object count)
    {
        return count;
    }
}
