package unnamed;

import portal.publishers.Stateful;

/**
 * First value comes from the source; the second is always the fixed value, whatever the index.
 */
final class FixedIndexProvider implements ValueProvider
{
    private Stateful source;
    private Decimal fixedValue;


    FixedIndexProvider(Stateful source, Decimal fixedValue)
    {
        this.source = source;
        this.fixedValue = fixedValue;
    }


    public final Decimal getFirst(int index)
    {
        return (Decimal)source.getValue();
    }


    public final Decimal getSecond(int index)
    {
        return fixedValue;
    }
}
