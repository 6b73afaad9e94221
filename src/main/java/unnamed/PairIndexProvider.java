package unnamed;

import portal.publishers.Stateful;

/**
 * Provider returning the same two source values for every index.
 */
final class PairIndexProvider implements ValueProvider
{
    private Stateful firstSource;
    private Stateful secondSource;


    PairIndexProvider(Stateful firstSource, Stateful secondSource)
    {
        this.firstSource = firstSource;
        this.secondSource = secondSource;
    }


    /**
     * The index is ignored.
     */
    public final Decimal getFirst(int index)
    {
        return (Decimal)firstSource.getValue();
    }


    public final Decimal getSecond(int index)
    {
        return (Decimal)secondSource.getValue();
    }
}
