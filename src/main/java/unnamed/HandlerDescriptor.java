package unnamed;

import wmt.common.components.ComponentKind;
import wmt.common.components.IndexedItemSet;
import wmt.common.components.PeriodDataKey;
import wmt.common.components.Priority;
import wmt.common.components.TimelinePeriod;
import wmt.common.components.UsageStats;

/**
 * Gives, for each period of a series, one measure of its usage stats: the measure of every item of
 * the period's usage set, for the length of the period in seconds, summed.
 */
public final class HandlerDescriptor implements ValueDescriptor
{
  private static final PeriodDataKey usageDataKey = new PeriodDataKey(ComponentKind.SIXTH_KIND, Priority.NONE);
  private final SizeMeasure2 handler;

  public HandlerDescriptor(SizeMeasure2 handler)
  {
    this.handler = handler;
  }

  public final double valueAt(DataSeries series, int index)
  {
    TimelinePeriod period = (TimelinePeriod)series.getValue(index);
    IndexedItemSet data = (IndexedItemSet)period.getData(usageDataKey);
    // A missing or invalid data set counts as zero.
    if (data == null || !data.isValid())
      return 0.0D;
    long sum = 0L;
    UsageStats stats;
    for (int i = 0; (stats = data.getItem(i)) != null; i++)
      sum += handler.measure(stats, period.getNumberOfSeconds());
    return (double)sum;
  }

  public final ValueCalculator getDescriptor()
  {
    return new RangeSummer();
  }
}
