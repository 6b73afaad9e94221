/*
 * For each period in a series, gives the number of entries in both lists of its paired per-second
 * data divided by the period's length in seconds.
 */
package unnamed;

import wmt.common.components.ComponentKind;
import wmt.common.components.PairedLists;
import wmt.common.components.PeriodDataKey;
import wmt.common.components.Priority;
import wmt.common.components.TimelinePeriod;

public final class RateCalculator
  implements ValueDescriptor
{
  private static final PeriodDataKey DATA_KEY = new PeriodDataKey(ComponentKind.SECOND_KIND, Priority.NONE);

  public final double valueAt(DataSeries series, int index)
  {
    TimelinePeriod period = (TimelinePeriod)series.getValue(index);
    PairedLists entries = (PairedLists)period.getData(DATA_KEY);
    // Missing or invalid data counts as a rate of zero.
    if ((entries == null) || (!entries.isValid()))
      return 0.0D;
    // Example: 3 and 5 entries over a 4-second period give (3+5)/4 = 2.0.
    return (double)(entries.getFirst().size() + entries.getSecond().size()) / period.getNumberOfSeconds();
  }

  public final ValueCalculator getDescriptor()
  {
    return new RangeSummer();
  }
}
