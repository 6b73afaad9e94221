/*
 * Reads the PerfSample at a bucket offset and yields its fo field, or NaN for invalid samples;
 * each getDescriptor call returns a new RangeSummer.
 */
package unnamed;

public final class PerfValueDescriptor implements ValueDescriptor {
    public final ValueCalculator getDescriptor() {
        return new RangeSummer();
    }

    public final double valueAt(DataSeries raw, int xbucketOffset) {
        PerfSample p = (PerfSample) raw.getValue(xbucketOffset);
        return !p.valid ? Double.NaN : p.fo;
    }
}
