/*
 * Contract for computing a double from a data series at an integer position and for exposing its
 * calculator.
 */
package unnamed;

public interface ValueDescriptor
{
    double valueAt(final DataSeries p0, final int p1);
    
    ValueCalculator getDescriptor();
}
