/*
 * Reads each series item as a TimelinePeriod in seconds, and supplies a new RangeSummer as the
 * calculator.
 */
package unnamed;

public final class DurationProvider implements ValueDescriptor
{
  public final double valueAt(DataSeries series, final int index)
  {
    return ((wmt.common.components.TimelinePeriod)series.getValue(index)).getNumberOfSeconds();
  }

  public final ValueCalculator getDescriptor()
  {
    return new RangeSummer();
  }
}
