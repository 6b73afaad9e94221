package unnamed;

/**
 *
 * Class ProgressEstimator formats estimates of the progress
 * of a task that processes a measurable quantity of items.
 * <p>
 * Both the units of work and the rate are given as <B>long</b> values.
 *
 */
public final class ProgressEstimator {

    private final long totalSize;

    /**
     * Sole constructor, which associates the total size
     * against which progress is measured.
     */
    public ProgressEstimator(long sampleSize) {
        totalSize = sampleSize;
    }

    /**
     * Accepts the amount done so far and a long rate value
     * and returns the concatenation of the percentage done
     * and the estimated time to complete.
     */
    public final String describeProgress(long uint, long processRate) {

        // Output has the form percent, suffix, a space, then a time phrase.
        StringBuffer seconds = new StringBuffer();
        long min = uint;

        // The percentage is clamped to 0..100. It divides by totalSize, so a zero total with
        // positive progress throws.
        seconds.append(min <= 0
                ? formatPercent(0)
                : formatPercent(Math.min((min * 100) / totalSize, 100)));

        seconds.append(Strings.percentSuffix.format()).append(" ");


        long rightTrim = uint;

        if (rightTrim <= 0 || processRate <= 0) {
            seconds.append(Strings.unknownTimeText.format());
        } else {
            long rate = processRate;

            long p = totalSize - rightTrim;

            if (p <= 0) {
                seconds.append(Strings.finishingText.format());
            } else {
                // Seconds left, taking rate as milliseconds per item done: for example, rate
                // 60000, remaining 50 and done 100 give 30 seconds.
                long align_pos = (rate * p) / (rightTrim * 1000);

                // Up to 1 second reads as finishing, up to 30 is shown in seconds, and anything
                // longer in rounded-up minutes.
                if (align_pos <= 1) {
                    seconds.append(Strings.finishingText.format());
                } else if (align_pos <= 30) {
                    seconds.append(formatCount(align_pos, Strings.secondsUnit.format()));
                    seconds.append(Strings.remainingSuffix.format());
                    // Minutes-to-go: compute number of minutes always rounding up
                } else {
                    // For example 61 s gives 2 min and 120 s gives 2 min.
                    boolean nosecs = (0 == (align_pos % 60));
                    long minutes_dbl = align_pos / 60;
                    seconds.append(formatCount(minutes_dbl + (nosecs ? 0 : 1), " min"));
                    seconds.append(Strings.remainingSuffix.format());
                }
            }
        }

        return seconds.toString();
    }

    private static String formatPercent(long z) {
        StringBuffer percent = new StringBuffer();
        percent.append(Long.toString(z)).append("%");
        return percent.toString();
    }

    private static String formatCount(long nf, String ndf_4) {

        StringBuffer low = new StringBuffer();
        String uncompactedSuffix = HexCodec.unitFor(nf, ndf_4);
        low.append(nf).append(uncompactedSuffix);
        return low.toString();
    }
}
