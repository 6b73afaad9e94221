/*
 * Strategy interface that computes one double from a value descriptor, a data series and a
 * half-open range.
 */
package unnamed;

import wmt.common.gui.views.HalfOpenRange;

public interface ValueCalculator {

    public abstract double calculate(
            ValueDescriptor descriptor,
            DataSeries series,
            HalfOpenRange range);
}
