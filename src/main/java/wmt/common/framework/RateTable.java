package wmt.common.framework;

/**
 * A line rate that gives the capacity of a number of its units.
 */
public interface RateTable
{
    /**
     * The capacity of n units of this rate in whole Mbps, rounded down.
     */
    int getFrameCount(int n);

    /**
     * The bits per second of n units of this rate.
     */
    long getBits(int n);
}
