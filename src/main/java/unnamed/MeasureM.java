package unnamed;

import wmt.common.components.UsageStats;

/**
 * Reports stat 3 of the context, the unicast frames sent, and ignores the required size.
 */
final class MeasureM implements SizeMeasure2
{
	MeasureM()
	{
	}

	public final long measure(UsageStats context, long required)
	{
		return context.getStat3();
	}
}
