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
}
