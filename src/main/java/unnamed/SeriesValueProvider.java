package unnamed;

import wmt.common.components.Combinable;
import wmt.common.components.PeriodDataKey;
import wmt.common.components.TimelinePeriod;

/**
 * Gives, for each period of a series, the value a scale function reads from the period's data
 * under one key, for the length of the period in seconds. A period without that data, or with
 * invalid data, gives NaN.
 */
public final class SeriesValueProvider implements ValueDescriptor
{
  private final ScaleFunction function;
  private final PeriodDataKey key;
  private final ValueCalculator calculator;

  public SeriesValueProvider(ScaleFunction function, PeriodDataKey key)
  {
    this(function, key, null);
  }

  public SeriesValueProvider(ScaleFunction function, PeriodDataKey key, ValueCalculator calculator)
  {
    this.function = function;
    this.key = key;
    this.calculator = calculator;
  }

  public final double valueAt(DataSeries series, int index)
  {
    TimelinePeriod period = (TimelinePeriod)series.getValue(index);
    if (period == null)
      return Double.NaN;
    Combinable data = period.getData(key);
    if (data == null || !data.isValid())
      return Double.NaN;
    return function.apply(data, (double)period.getNumberOfSeconds());
  }

  /**
   * The calculator given at construction; without one, the values of a range are summed.
   */
  public final ValueCalculator getDescriptor()
  {
    if (calculator != null)
      return calculator;
    return new RangeSummer();
  }
}
