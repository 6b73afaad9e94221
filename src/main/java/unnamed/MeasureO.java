package unnamed;

import wmt.common.components.UsageStats;

/**
 * Reports stat 1 of the context, the multicast frames received, and ignores the required size.
 */
final class MeasureO implements SizeMeasure2
{
	MeasureO()
	{
	}

	public final long measure(UsageStats context, long required)
	{
		return context.getStat1();
	}
}
