package unnamed;

final class ScaledValueProvider2 implements ValueDescriptor {

    ScaledValueProvider2(final SensorModelCatalog manager) {
    }

    public final double valueAt(final DataSeries history, final int index) {
        // Division happens in integer arithmetic before widening to double, so index 1999 gives
        // 1.0.
        return ((Measurable)history).getIndex() / 1000;
    }

    public final ValueCalculator getDescriptor() {
        return new RangeSummer();
    }

}
