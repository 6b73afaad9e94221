/*
 * Reads a PerfSample count as a double, giving NaN for invalid samples, and pairs it with a
 * RangeSummer calculator.
 */
package unnamed;

public final class DoubleSeriesSource implements ValueDescriptor {
	public final ValueCalculator getDescriptor() {
		return new RangeSummer();
	}

	public final double valueAt(DataSeries series, int index) {
		PerfSample sample = (PerfSample)series.getValue(index);
		if(!sample.valid)
			return Double.NaN;
		else
			return (double)sample.count;
	}
}
