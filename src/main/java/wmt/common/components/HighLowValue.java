/*
 * Holds a low, high and average reading with a validity flag, and merges several such values into
 * one summary value; no method changes the fields after construction.
 */
package wmt.common.components;

import unnamed.ThresholdNumberFormat;

public final class HighLowValue implements TimelineHighLowValueInterface, Combinable
{
    private double low;
    private double high;
    private double average;
    private boolean valid;
    public static final ItemFactory EMPTY;
    
    static {
        new ThresholdNumberFormat("0.00E0", 1.0E-13);
        EMPTY = new RangeItemFactory();
    }
    
    /**
     * The value is valid only when both flags are true.
     */
    public HighLowValue(final double low, final double high, final double average, final boolean b, final boolean b2) {
        this.low = low;
        this.high = high;
        this.average = average;
        this.valid = (b && b2);
    }
    
    /**
     * Expects a non-empty array holding only HighLowValue instances, or the first index or a cast
     * fails. The result takes the lowest low, the highest high and the plain mean of the averages,
     * and is valid only if every input is valid. Example: (2, 7, 4) and (5, 9, 6) give (2, 9, 5).
     */
    @Override
    public final Combinable combine(final Combinable[] array) {
        final HighLowValue highLowValue = (HighLowValue)array[0];
        boolean combinedValid = highLowValue.valid;
        double combinedLow = highLowValue.low;
        double combinedHigh = highLowValue.high;
        double total = highLowValue.average;
        for (int i = 1; i < array.length; ++i) {
            final HighLowValue other = (HighLowValue)array[i];
            combinedLow = Math.min(combinedLow, other.low);
            combinedHigh = Math.max(combinedHigh, other.high);
            total += other.average;
            combinedValid &= other.valid;
        }
        return new HighLowValue(combinedLow, combinedHigh, total / array.length, combinedValid, combinedValid);
    }
    
    @Override
    public final boolean isValid() {
        return this.valid;
    }
    
    @Override
    public final double getLow() {
        return this.low;
    }
    
    @Override
    public final double getHigh() {
        return this.high;
    }
    
    @Override
    public final double getAverage() {
        return this.average;
    }
}
