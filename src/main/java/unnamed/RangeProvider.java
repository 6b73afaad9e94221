/*
 * Supplies a RangeSummer calculator and reads each sample's value as its time minus its start.
 */
package unnamed;

public final class RangeProvider implements ValueDescriptor {
	public final ValueCalculator getDescriptor() {
		return new RangeSummer();
	}

	public final double valueAt(DataSeries series, int index) {
		PerfSample sample;
		sample = (PerfSample) series.getValue(index);
		return sample.time - sample.start;
	}
}
