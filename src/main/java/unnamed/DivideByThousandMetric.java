package unnamed;

final class DivideByThousandMetric implements ValueDescriptor {
	public final double valueAt(DataSeries s, int idx) {
		// Integer division runs before the conversion to double, so 1999 gives 1.0.
		return (double) (((Measurable) s).getIndex() / 1000);
	}

	public final ValueCalculator getDescriptor() {
		return new RangeSummer();
	}

	DivideByThousandMetric(SensorModelProvider2 provider) {
	}
}
