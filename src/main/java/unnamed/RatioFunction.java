package unnamed;

import wmt.common.components.Combinable;
import wmt.common.components.SampleStats;

/**
 * Divides the SampleStats sum by the scale; other Combinable types fail the cast.
 */
final class RatioFunction implements ScaleFunction {
  public final double apply(Combinable value, double scale) {
    SampleStats total = (SampleStats) value;
    double sumValue = total.getSumValue();
    return sumValue / scale;
  }
}
