/*
 * Supplies a pair of values that ignores the index: the first value is whatever Decimal the source
 * cell holds at call time, and the second is the fixed Decimal given at construction.
 */
package unnamed;

import portal.publishers.Stateful;
import portal.publishers.ValueCell;

final class FixedIndexProvider implements ValueProvider
{
    private ValueCell source;
    private Decimal fixedValue;


    FixedIndexProvider(ValueCell source, Decimal fixedValue)
    {
        this.source = source;
        this.fixedValue = fixedValue;
    }


    public final Decimal firstValueAt(int index)
    {
        return (Decimal)source.getValue();
    }


    public final Decimal secondValueAt(int index)
    {
        return fixedValue;
    }
}
