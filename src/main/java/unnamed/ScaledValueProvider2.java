/*
 * Maps each history entry to its own index in thousandths as a double, ignoring the index argument
 * and the manager, and supplies a RangeSummer as its calculator.
 */
package unnamed;

final class ScaledValueProvider2 implements ValueDescriptor {

    ScaledValueProvider2(final SensorModelCatalog manager) {
    }

    public final double valueAt(final DataSeries history, final int index) {
        // Floating-point division keeps the fraction, so index 1999 gives 1.999.
        return ((Measurable)history).getIndex() / 1000.0;
    }

    public final ValueCalculator getDescriptor() {
        return new RangeSummer();
    }

}
