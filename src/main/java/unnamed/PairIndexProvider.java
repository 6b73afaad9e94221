/*
 * Supplies a pair of values that ignores the index: the first and second values are the Decimals
 * currently held by the two source cells, read again on each call.
 */
package unnamed;

import portal.publishers.ValueCell;

final class PairIndexProvider implements ValueProvider
{
    private ValueCell firstSource;
    private ValueCell secondSource;


    PairIndexProvider(ValueCell firstSource, ValueCell secondSource)
    {
        this.firstSource = firstSource;
        this.secondSource = secondSource;
    }


    public final Decimal firstValueAt(int index)
    {
        return (Decimal)firstSource.getValue();
    }


    public final Decimal secondValueAt(int index)
    {
        return (Decimal)secondSource.getValue();
    }
}
