package unnamed;

import wmt.common.components.UsageStats;

/**
 * Reports stat 0 of the context, the unicast frames received, and ignores the required size.
 */
final class MeasureS implements SizeMeasure2
{
	MeasureS()
	{
	}

	public final long measure(UsageStats context, long required)
	{
		return context.getStat0();
	}
}
