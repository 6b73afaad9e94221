/*
 * Reads a series point as its Measurable index divided by 1000.0, so an index of 2500 gives 2.5.
 */
package unnamed;

final class SecondsConverter implements ValueDescriptor {
  SecondsConverter(SensorModelFactory factory) {}

  public final double valueAt(DataSeries measurable, int index) {
    return ((Measurable)measurable).getIndex()/1000.0;
  }

  public final ValueCalculator getDescriptor() {
    return new RangeSummer();
  }
}
