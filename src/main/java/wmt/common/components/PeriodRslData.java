/*
 * Holds one period's low, high and average values, the bounds they were clamped to, and a
 * completeness flag, and merges several such periods into one. The full constructor clamps low and
 * high into [min, max] before storing them. combine takes the lowest low, the highest high, the
 * plain mean of the averages and the first item's bounds, and is complete only when every input
 * is.
 */
package wmt.common.components;

import java.text.DecimalFormat;

import unnamed.Checks;

public final class PeriodRslData
    implements TimelineHighLowValueInterface, Combinable
{

    /**
     * Leaves every value at zero and the period incomplete; combine starts from this form and
     * overwrites all six fields.
     */
    public PeriodRslData() {
        complete = false;
        low = 0.0D;
        high = 0.0D;
        minimum = 0.0D;
        maximum = 0.0D;
        average = 0.0D;
    }
    /**
     * Example: min -90, max -20, inLow -95 and inHigh -10 give low -90 and high -20. The average
     * is stored as given, without clamping.
     */
    public PeriodRslData(double inLow, double inHigh, double rslAverage, double min, double max, boolean inComplete) {
        complete = false;
        low = 0.0D;
        high = 0.0D;
        minimum = 0.0D;
        maximum = 0.0D;
        average = 0.0D;
        complete = inComplete;
        boolean inRange = true;
        Checks.checkArgument(inRange, "value out of range");
        // Low is raised to min and then capped at max; high is capped at max and then raised to
        // min.
        double clampedLow = Math.min(max, Math.max(min, inLow));
        double clampedHigh = Math.max(min, Math.min(max, inHigh));
        inRange = clampedLow >= min && clampedLow <= max;
        Checks.checkArgument(inRange, "value out of range");
        inRange = clampedHigh >= min && clampedHigh <= max;
        Checks.checkArgument(inRange, "value out of range");
        low = clampedLow;
        high = clampedHigh;
        minimum = min;
        maximum = max;
        average = rslAverage;
    }
    public double getLow() {
        return low;
    }
    public double getHigh() {
        return high;
    }
    public double getAverage() {
        return average;
    }
    /**
     * Validity here means only the completeness flag; the values themselves are not checked.
     */
    public boolean isValid() {
        return complete;
    }
    /**
     * Prints low, average and high after the class name, with no space before low: -80, -60, -40
     * gives "PeriodRslData-80.0 -60.0 -40.0".
     */
    public String toString() {
        return (new StringBuffer("PeriodRslData")).append(low).append(" ").append(average).append(" ").append(high).toString();
    }
    /**
     * An empty array gives null, and a single element is returned as the same instance. With two
     * or more elements each must be a PeriodRslData, or the cast throws ClassCastException.
     */
    public Combinable combine(Combinable combinables[]) {
        int i = combinables.length;
        if(i < 1)
            return null;
        if(i < 2) {
            return combinables[0];
        } else {
            PeriodRslData newPeriodRslData = new PeriodRslData();
            PeriodRslData data = (PeriodRslData)combinables[0];
            boolean allComplete = data.complete;
            double avgRSL = data.average;
            double maxRSL = data.high;
            double minRSL = data.low;
            // Bounds come from the first element only; the other elements' minimum and maximum are
            // ignored.
            newPeriodRslData.maximum = data.maximum;
            newPeriodRslData.minimum = data.minimum;
            for(int j = 1; j < i; j++) {
                PeriodRslData item = (PeriodRslData)combinables[j];
                allComplete = allComplete && item.complete;
                avgRSL += item.average;
                maxRSL = Math.max(maxRSL, item.high);
                minRSL = Math.min(minRSL, item.low);
            }
            // Unweighted mean: averages -50, -60 and -70 give -60, however extreme each period's
            // low or high was.
            newPeriodRslData.average = avgRSL / (double)i;
            newPeriodRslData.low = minRSL;
            newPeriodRslData.high = maxRSL;
            // A single incomplete input makes the combined result report isValid as false.
            newPeriodRslData.complete = allComplete;
            return newPeriodRslData;
        }
    }
    private double low;
    private double high;
    private double minimum;
    private double maximum;
    private double average;
    private boolean complete;
    private static DecimalFormat formatter = new DecimalFormat();
    public static final ItemFactory EMPTY = new BoundedItemFactory();
    static  {
        formatter.applyPattern("#0.#");
        formatter.setMaximumFractionDigits(1);
    }
}
