/*
 * Gives a per-period rate: the size of the list stored under the key divided by the period's
 * seconds, or 0 when the data is missing or invalid. For example, 30 items over 60 seconds gives
 * 0.5. The division is in floating point, so a zero-second period gives Infinity, or NaN when the
 * list is empty.
 */
package unnamed;

import wmt.common.components.ComponentKind;
import wmt.common.components.ListItemSet;
import wmt.common.components.PeriodDataKey;
import wmt.common.components.Priority;
import wmt.common.components.TimelinePeriod;

public final class ThroughputSensor implements ValueDescriptor
{
  private static final PeriodDataKey sensorDataKey = new PeriodDataKey(ComponentKind.FIRST_KIND, Priority.NONE);
  public final double valueAt(DataSeries series, int index)
  {
    TimelinePeriod period = (TimelinePeriod)series.getValue(index);
    ListItemSet data = (ListItemSet)period.getData(sensorDataKey);
    if (data != null && data.isValid())
      return (double)data.getList().size() / period.getNumberOfSeconds();
    return 0.0D;
  }
  /**
   * A new RangeSummer is returned on every call.
   */
  public final ValueCalculator getDescriptor()
  {
    return new RangeSummer();
  }
}
