/*
 * Abstract holder of long timing fields whose accessors are final, so subclasses can add behaviour
 * but cannot change how values are stored. All fields start at 0, and the setters store values
 * without checks.
 */
package wmt.common.framework;

import java.math.BigDecimal;
import java.math.BigInteger;

/*
 * A bundle of timing measurements.
 */
public abstract class TimingStats
{
    public final long getMinimum()
    {
        return minimum;
    }

    public final void setMinimum(long minimum)
    {
        this.minimum = minimum;
    }

    public final long getMaximum()
    {
        return maximum;
    }

    public final void setMaximum(long maximum)
    {
        this.maximum = maximum;
    }

    public final long getExtent()
    {
        return extent;
    }

    public final void setExtent(long extent)
    {
        this.extent = extent;
    }

    public final long getExtra()
    {
        return extra;
    }

    public final void setExtra(long extra)
    {
        this.extra = extra;
    }

    /**
     * @return the sum of extra and extent
     */
    public final long getTotalExtent()
    {
        // The sum is plain long addition and wraps on overflow; for example, Long.MAX_VALUE plus 1
        // gives Long.MIN_VALUE.
        return extra + extent;
    }

    public final long getBaseline()
    {
        return baseline;
    }

    public final void setBaseline(long delta)
    {
        baseline = delta;
    }

    public final long getSequence()
    {
        return sequence;
    }

    public final void setSequence(long seq)
    {
        sequence = seq;
    }


    private long baseline = 0;

    private long minimum = 0;

    private long maximum = 0;

    private long sequence = 0;

    private long extra = 0;

    private long extent = 0;

    // the created value is not kept
    static {new BigDecimal(new BigInteger("1"), 7);}
}
