package unnamed;

import wmt.common.components.UsageStats;

/**
 * Reads the second preloaded counter, stat 2, as the first one reads stat 1; the argument is
 * ignored.
 */
final class SecondPreloadedValue implements SizeMeasure2
{
	SecondPreloadedValue()
	{
	}

	public final long measure(UsageStats context, long required)
	{
		return context.getStat2();
	}
}
