package wmt.common.framework;

/**
 * Timing statistics extended with one magnitude value, starting at zero.
 */
public final class Magnitude extends TimingStats
{
	private double m = 0;

	public final double getMagnitude()
	{
		return m;
	}

	public final void setMagnitude(double magnitude)
	{
		m = magnitude;
	}

	/*
	 * The sample statistics of a period: its sample count, the counts and ratios of samples out
	 * of limit and out of range, and the largest, smallest and average sample. The extremes are
	 * the timing maximum and minimum, the average is the magnitude.
	 */
	private long count = 0;
	private long outLimitCount = 0;
	private long outRatio = 0;
	private long outOfRangeRatio = 0;

	public final long getCount()
	{
		return count;
	}

	public final void setCount(long count)
	{
		this.count = count;
	}

	/**
	 * The number of samples the average was taken over: the count.
	 */
	public final long getSampleCount()
	{
		return count;
	}

	public final long getOutLimitCount()
	{
		return outLimitCount;
	}

	public final void setOutLimitCount(long outLimitCount)
	{
		this.outLimitCount = outLimitCount;
	}

	public final long getOutRatio()
	{
		return outRatio;
	}

	public final void setOutRatio(long outRatio)
	{
		this.outRatio = outRatio;
	}

	public final long getOutOfRangeRatio()
	{
		return outOfRangeRatio;
	}

	public final void setOutOfRangeRatio(long outOfRangeRatio)
	{
		this.outOfRangeRatio = outOfRangeRatio;
	}

	public final long getMax()
	{
		return getMaximum();
	}

	public final void setMax(long max)
	{
		setMaximum(max);
	}

	public final long getMin()
	{
		return getMinimum();
	}

	public final void setMin(long min)
	{
		setMinimum(min);
	}

	public final double getAverage()
	{
		return m;
	}

	public final void setAverage(double average)
	{
		m = average;
	}
}
