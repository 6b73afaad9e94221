package unnamed;

/**
 * The time axis of the sensor set: the point's index in seconds, combined over a range with the
 * AverageCalculator.
 */
final class AverageCalculatorOperator implements ValueDescriptor {

    AverageCalculatorOperator(SensorModelFactory factory) {
    }

    public final double valueAt(DataSeries series, int index) {
        // Floating-point division, as in the other sensor sets, so 1999 gives 1.999.
        return ((Measurable) series).getIndex() / 1000.0;
    }

    public final ValueCalculator getDescriptor() {
        return new AverageCalculator();
    }
}
