/*
 * Supplies a chart value for each data point as its index divided by 1000, with a new RangeSummer
 * as the calculator.
 */
package unnamed;

final class SecondsValueProvider implements ValueDescriptor {
    
    @Override
    public final double valueAt(DataSeries series, int index) {
        // The series argument must be a Measurable; other types fail the cast.
        Measurable point = (Measurable) series;
        // Floating-point division keeps the fraction, so 1999 gives 1.999.
        return point.getIndex() / 1000.0;
    }

    @Override
    public final ValueCalculator getDescriptor() {
        return new RangeSummer();
    }

    SecondsValueProvider(SensorModelProvider sensorModel) {
    }
}
