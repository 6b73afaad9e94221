/*
 * Exposes the upper bound of the IntegerRange in the source cell as a Decimal, recomputed on each
 * call.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class MaxValueOperation2 implements Operation2
{
    private ValueCell source;

    MaxValueOperation2(LineConfigPanel configPanel, ValueCell outer)
    {
        source = outer;
    }

    public Object operate()
    {
        // A null cell value throws NullPointerException here.
        IntegerRange integerRange = (IntegerRange) source.getValue();
        final int max = integerRange.getMax();
        return new Decimal( max );
    }
}
