package unnamed;

import wmt.common.components.UsageStats;

/**
 * Reports stat 2 of the context, the other frames received (neither unicast nor multicast), and ignores the required size.
 */
final class MeasureQ implements SizeMeasure2
{
	MeasureQ()
	{
	}

	public final long measure(UsageStats context, long required)
	{
		return context.getStat2();
	}
}
