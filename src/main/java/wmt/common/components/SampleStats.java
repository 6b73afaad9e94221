package wmt.common.components;

import wmt.common.framework.Magnitude;

/**
 * Statistics for one sample period. aggregate is true only when both doTx and doRx were set.
 */
public final class SampleStats implements Combinable {

    private Magnitude stats = new Magnitude();
    private long duration = 0;
    private boolean aggregate;
    public static final ItemFactory FACTORY = new SampleStatsFactory();

    public SampleStats() {
    }

    public SampleStats(int count, int outLimitCount, int outRatio, int max, int min,
                       int outOfRangeRatio, double avg, long sample, boolean doTx, boolean doRx) {
        aggregate = (doTx && doRx);
        stats.setCount(count);
        stats.setOutLimitCount(outLimitCount);
        stats.setOutRatio(outRatio);
        stats.setMax(max);
        stats.setMin(min);
        stats.setOutOfRangeRatio(outOfRangeRatio);
        stats.setAverage(avg);
        duration = sample;
    }

    /**
     * An empty array gives null and a single element is returned itself. For two or more, counts,
     * max, min, ratios and duration are summed, and aggregate survives only if every element has
     * it.
     */
    public final Combinable combine(Combinable[] msgArray) {
        int count;
        if ((count = msgArray.length) < 1) {
            return null;
        }
        if (count < 2) return msgArray[0];
        SampleStats total = new SampleStats();
        total.aggregate = true;
        int n = 0;
        while (n < count) {
            SampleStats userInput = (SampleStats) msgArray[n];
            total.duration = total.duration + userInput.duration;
            Magnitude combined = new Magnitude();
            combined.setCount(total.stats.getCount() + userInput.stats.getCount());
            combined.setOutLimitCount(total.stats.getOutLimitCount() + userInput.stats.getOutLimitCount());
            combined.setMax(total.stats.getMax() + userInput.stats.getMax());
            combined.setMin(total.stats.getMin() + userInput.stats.getMin());
            combined.setOutRatio(total.stats.getOutRatio() + userInput.stats.getOutRatio());
            combined.setOutOfRangeRatio(total.stats.getOutOfRangeRatio() + userInput.stats.getOutOfRangeRatio());
            long totalSamples = total.stats.getSampleCount() + userInput.stats.getSampleCount();
            // average weighted by the sample count of each side
            combined.setAverage(totalSamples == 0 ? 0 : (total.stats.getAverage() * total.stats.getSampleCount() + userInput.stats.getAverage() * userInput.stats
                    .getSampleCount()) / totalSamples);
            total.stats = combined;
            total.aggregate &= userInput.aggregate;
            ++n;
        }
        return total;
    }

    public final boolean isValid() {
        return aggregate;
    }

    public final long getMax() {
        return stats.getMax();
    }

    public final long getMin() {
        return stats.getMin();
    }

    public final long getOutLimitCount() {
        return stats.getOutLimitCount();
    }

    public final long getOutRatio() {
        return stats.getOutRatio();
    }

    public final long getOutOfRangeRatio() {
        return stats.getOutOfRangeRatio();
    }

    public final long getDuration() {
        return this.duration;
    }

    /**
     * The sum of the period's samples: their average times their count.
     */
    public final double getSumValue() {
        return stats.getAverage() * stats.getSampleCount();
    }
}
