package unnamed;

import wmt.common.components.UsageStats;

/**
 * Reports stat 4 of the context, the multicast frames sent, and ignores the required size.
 */
final class MeasureN implements SizeMeasure2
{
	MeasureN()
	{
	}

	public final long measure(UsageStats context, long required)
	{
		return context.getStat4();
	}
}
