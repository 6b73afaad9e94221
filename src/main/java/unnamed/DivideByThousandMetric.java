/*
 * Value descriptor that scales a Measurable series' index down by 1000 and returns a new
 * RangeSummer calculator on each getDescriptor call.
 */
package unnamed;

final class DivideByThousandMetric implements ValueDescriptor {
	public final double valueAt(DataSeries s, int idx) {
		// Floating-point division keeps the fraction, so 1999 gives 1.999.
		return ((Measurable) s).getIndex() / 1000.0;
	}

	public final ValueCalculator getDescriptor() {
		return new RangeSummer();
	}

	DivideByThousandMetric(SensorModelProvider2 provider) {
	}
}
