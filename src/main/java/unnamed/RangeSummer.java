package unnamed;

import wmt.common.gui.views.HalfOpenRange;

/**
 * Sums the values in a half-open range.
 */
public final class RangeSummer implements ValueCalculator
{

    public final double calculate (ValueDescriptor valuedescriptor, DataSeries dataseries, HalfOpenRange halfopenrange)
    {
        double d = 0.0D;
        // The end index is excluded. With start 2 and end 5, indices 2, 3 and 4 are added. An
        // empty range gives 0.
        for (int i = halfopenrange.getStart(); i < halfopenrange.getEnd(); i++)
        {
            d += valuedescriptor.valueAt(dataseries, i);
        }

        return d;
    }
}
