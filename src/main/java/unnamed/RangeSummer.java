/*
 * Sums descriptor values over a half-open range. Start 2 and end 5 add indexes 2, 3 and 4, and an
 * empty range gives 0.0.
 */
package unnamed;

import wmt.common.gui.views.HalfOpenRange;

public final class RangeSummer implements ValueCalculator
{

    public final double calculate (ValueDescriptor descriptor, DataSeries series, HalfOpenRange range)
    {
        double d = 0.0D;
        for (int i = range.getStart(); i < range.getEnd(); i++)
        {
            d += descriptor.valueAt(series, i);
        }

        return d;
    }
}
